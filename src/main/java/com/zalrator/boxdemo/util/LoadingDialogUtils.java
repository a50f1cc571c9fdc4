/*
 * Creates, shows and dismisses a loading dialog with an optional message; show and closeDialog
 * check the dialog's state first, so repeated or mistimed calls do nothing.
 */
package com.zalrator.boxdemo.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;

public class LoadingDialogUtils {
    /**
     * A loading dialog with the given message (none when empty); it is shown by show(dialog).
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = UIUtils.inflate(context, R.layout.dialog_loading);
        TextView text = view.findViewById(R.id.tv_loading);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setContentView(view);
        // The back key can cancel the dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void show(Dialog dialog) {
        // Skipping a dialog that is already showing stops a second call from showing it again;
        // null is ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
