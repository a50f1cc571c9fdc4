/* Stand-in for AlertView (com.bigkoo.alertview): a dialog with an optional title and message and
 * one button per entry. Tapping button i closes the dialog and calls onItemClick(this, i); the
 * cancel button gives -1. Built on android.app.Dialog. Written from this tree's callers. */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (msg != null) {
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            msgView.setGravity(Gravity.CENTER);
            root.addView(msgView);
        }
        // An alert puts up to two buttons side by side; an action sheet stacks them.
        LinearLayout buttons = new LinearLayout(context);
        boolean row = style == Style.Alert && items.size() + (cancel != null ? 1 : 0) <= 2;
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (row && cancel != null) {
            addButton(buttons, cancel, CANCEL_POSITION, true);
        }
        for (int i = 0; i < items.size(); i++) {
            addButton(buttons, items.get(i), i, row);
        }
        if (!row && cancel != null) {
            addButton(buttons, cancel, CANCEL_POSITION, false);
        }

        // Because this is a Dialog, the back key can close it without any button being tapped, and
        // then onItemClick is never called. The library's AlertView is instead a view added over
        // the activity's content, not a dialog window.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    private void addButton(LinearLayout parent, String text, final int position, boolean row) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        });
        LinearLayout.LayoutParams lp = row
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(button, lp);
    }

    public void show() {
        dialog.show();
    }
}
