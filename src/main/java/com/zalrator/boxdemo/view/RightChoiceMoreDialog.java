package com.zalrator.boxdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalrator.boxdemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel on the right side of the screen (80% of its width, full height): the given
 * ChoiceView groups stacked in a scrolling column, and an OK button. OK first lets every group
 * hand its picks to its own return listener (top to bottom), then closes the panel and calls the
 * OK listener. The groups keep their picks when the panel is shown again.
 */
public class RightChoiceMoreDialog extends Dialog {

    private RightChoiceMoreDialog(Context context) {
        super(context, R.style.ViewsDialog);
    }

    public static class Builder {
        private final Context context;
        private final List<ChoiceView> choiceViews = new ArrayList<>();
        private View.OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOkButtonClickLister(View.OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public Builder setconntentview(List<ChoiceView> views) {
            choiceViews.clear();
            if (views != null) {
                choiceViews.addAll(views);
            }
            return this;
        }

        public RightChoiceMoreDialog create() {
            final RightChoiceMoreDialog dialog = new RightChoiceMoreDialog(context);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_right_choice_more, null);
            LinearLayout content = root.findViewById(R.id.ll_choice_content);
            for (ChoiceView view : choiceViews) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            root.findViewById(R.id.tv_choice_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (ChoiceView view : choiceViews) {
                        view.returnChoiceData();
                    }
                    dialog.dismiss();
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                }
            });
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.END | Gravity.TOP);
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return dialog;
        }
    }
}
