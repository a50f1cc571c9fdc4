package com.zalrator.boxdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrator.boxdemo.R;

/**
 * Bottom dialog listing four after-sale types (rows ll_one to ll_four, each with a tick image)
 * and a confirm button (ojbk_btn). Every row and the button report to the one click listener
 * given to the builder, which tells them apart by id and shows the ticks it wants.
 */
public class ChooseTypeBottomDialog extends Dialog {

    private ChooseTypeBottomDialog(Context context) {
        super(context, R.style.ViewsDialog);
    }

    /**
     * The content is inflated when the builder is made, so its views can be fetched before or
     * after create().
     */
    public static class Builder {
        private final Context context;
        private final View root;
        private View.OnClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
            root = LayoutInflater.from(context).inflate(R.layout.dialog_choose_type, null);
        }

        public Builder setClicklister(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public ChooseTypeBottomDialog create() {
            ChooseTypeBottomDialog dialog = new ChooseTypeBottomDialog(context);
            int[] clickIds = {R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ojbk_btn};
            for (int id : clickIds) {
                root.findViewById(id).setOnClickListener(clickListener);
            }
            dialog.setContentView(root);
            BottomMenuDialog.placeAtBottom(dialog.getWindow());
            return dialog;
        }

        public ImageView getOneImageView() {
            return root.findViewById(R.id.iv_type_one);
        }

        public ImageView getTwoImageView() {
            return root.findViewById(R.id.iv_type_two);
        }

        public ImageView getThreeImageView() {
            return root.findViewById(R.id.iv_type_three);
        }

        public ImageView getFourImageView() {
            return root.findViewById(R.id.iv_type_four);
        }

        /**
         * The divider block under the title.
         */
        public LinearLayout getLineLayout() {
            return root.findViewById(R.id.ll_type_line);
        }
    }
}
