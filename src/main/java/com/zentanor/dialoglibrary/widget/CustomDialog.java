package com.zentanor.dialoglibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zentanor.dialoglibrary.R;

/**
 * Dialog showing a caller's layout with a chosen size and position, sliding in and out with the
 * library's popmenushow / popmenuhide animations (style styleAnim). The inflated layout is
 * returned by getDialogView() so the caller can look up its views and bind clicks.
 * Built with: new Builder(context).view(layout).setWidthPX(w).setHeightDP(h)
 * .setDialogPosition(Gravity.BOTTOM).build(). Width defaults to WRAP_CONTENT, height to
 * WRAP_CONTENT, position to the centre.
 */
public class CustomDialog extends Dialog {

    private final View dialogView;

    private CustomDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        dialogView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.styleAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = builder.width;
            lp.height = builder.height;
            lp.gravity = builder.gravity;
            window.setAttributes(lp);
        }
    }

    public View getDialogView() {
        return dialogView;
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidthPX(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeightDP(int heightDp) {
            this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /**
         * A Gravity value, e.g. Gravity.BOTTOM (80).
         */
        public Builder setDialogPosition(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
