/*
 * Shows a dialog titled with the service name passed to newInstance, formats that name into the
 * course_service_guarantee string for the body, and closes on tv_know.
 */
package com.zalrator.boxdemo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrator.boxdemo.R;

/**
 * Explains one service guarantee of a course (a cell of the course detail's service grid).
 */
public class ServiceGuaranteeDialog extends DialogFragment {
    /**
     * Argument key written by newInstance and read back in onCreateView.
     */
    private static final String ARG_SERVICE = "service";

    public static ServiceGuaranteeDialog newInstance(String service) {
        ServiceGuaranteeDialog dialog = new ServiceGuaranteeDialog();
        Bundle args = new Bundle();
        // Passing the name through arguments lets the framework restore it when it recreates the
        // dialog.
        args.putString(ARG_SERVICE, service);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_service_guarantee, container, false);
        // Missing arguments or a missing key both yield an empty name rather than null.
        String service = getArguments() == null ? "" : getArguments().getString(ARG_SERVICE, "");
        ((TextView) view.findViewById(R.id.tv_service)).setText(service);
        ((TextView) view.findViewById(R.id.tv_content)).setText(
                getString(R.string.course_service_guarantee, service));
        // The only action closes the dialog.
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
