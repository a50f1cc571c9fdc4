/*
 * Builds the whole dialog in one pass. Builder keeps titles and listeners in two parallel lists.
 * create() inflates the layout and adds one row per pair, with a divider between rows, then wires
 * the cancel row to dismiss and sizes the window through placeAtBottom, which
 * ChooseTypeBottomDialog reuses.
 */
package com.zalrator.boxdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu sliding up from the bottom of the screen: one full-width row per addMenu call, in call
 * order, and a cancel row that closes the dialog. A row's click goes to its listener only; the
 * listener decides whether to dismiss.
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Private, so instances are made only through Builder.create().
     */
    private BottomMenuDialog(Context context) {
        super(context, R.style.ViewsDialog);
    }

    public static class Builder {
        private final Context context;
        /**
         * Kept parallel to listeners: index i of both lists describes row i, and addMenu keeps
         * them aligned by adding to both together.
         */
        private final List<String> titles = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Duplicate titles give separate rows, and a null listener leaves that row with no click
         * handler.
         */
        public Builder addMenu(String title, View.OnClickListener listener) {
            titles.add(title);
            listeners.add(listener);
            return this;
        }

        public BottomMenuDialog create() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu, null);
            LinearLayout items = root.findViewById(R.id.ll_menu_items);
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < titles.size(); i++) {
                // Dividers go only between rows, so n menus give n - 1 lines. With no menus, only
                // the cancel row shows.
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.views_divider));
                    items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = new TextView(context);
                item.setText(titles.get(i));
                item.setTextSize(16);
                item.setTextColor(ContextCompat.getColor(context, R.color.views_text));
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(listeners.get(i));
                // Row height is 50 dp in pixels, and the cast drops fractions: density 1.5 gives
                // 75 px, density 2.625 gives 131 px.
                items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
            }
            root.findViewById(R.id.tv_menu_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final local dialog lets this anonymous listener reach the instance being
                    // built.
                    dialog.dismiss();
                }
            });
            dialog.setContentView(root);
            // The window is sized after setContentView, once the content is in place.
            placeAtBottom(dialog.getWindow());
            return dialog;
        }
    }

    /**
     * Full width, pinned to the bottom edge.
     */
    static void placeAtBottom(Window window) {
        // A missing window is skipped rather than failing.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
