package com.zalrator.boxdemo.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.interfice.ChoiceDataListener;
import com.zalrator.boxdemo.interfice.ChoiceDataReturnLister;

import java.util.ArrayList;
import java.util.List;

/**
 * One titled group of a filter: its items are wrapping tags that toggle on tap (a TypeData item
 * shows its type name, anything else its toString()). With multiChoice the group keeps every
 * tapped item; otherwise a tap replaces the previous pick.
 * Every tap is reported at once to the ChoiceDataListener (position tapped, current picks, group
 * title). The picks themselves are handed to the ChoiceDataReturnLister only when the dialog
 * holding the group is confirmed (RightChoiceMoreDialog calls returnChoiceData()).
 */
public class ChoiceView<T> extends LinearLayout {

    private final List<T> items = new ArrayList<>();
    private final List<T> chosen = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private final String title;
    private final boolean multiChoice;
    private final ChoiceDataReturnLister<T> returnLister;
    private final ChoiceDataListener choiceListener;

    public ChoiceView(Context context, List<T> items, String title, boolean multiChoice,
                      ChoiceDataReturnLister<T> returnLister, ChoiceDataListener choiceListener) {
        super(context);
        setOrientation(VERTICAL);
        this.title = title;
        this.multiChoice = multiChoice;
        this.returnLister = returnLister;
        this.choiceListener = choiceListener;
        if (items != null) {
            this.items.addAll(items);
        }
        LayoutInflater.from(context).inflate(R.layout.view_choice, this, true);
        ((TextView) findViewById(R.id.tv_choice_title)).setText(title);
        XCFlowLayout flow = findViewById(R.id.fl_choice_items);
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density);
        for (int i = 0; i < this.items.size(); i++) {
            final int position = i;
            TextView tag = new TextView(context);
            tag.setText(labelOf(this.items.get(i)));
            tag.setTextSize(13);
            tag.setPadding(gap * 2, gap, gap * 2, gap);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = gap;
            lp.bottomMargin = gap;
            flow.addView(tag, lp);
            itemViews.add(tag);
        }
        refreshItems();
    }

    /**
     * Drops every pick of this group.
     */
    public void clearChoos() {
        chosen.clear();
        refreshItems();
    }

    /**
     * Hands the current picks (in tap order) to the ChoiceDataReturnLister.
     */
    void returnChoiceData() {
        if (returnLister != null) {
            returnLister.getChoicedata(new ArrayList<>(chosen));
        }
    }

    private void toggle(int position) {
        T item = items.get(position);
        if (chosen.contains(item)) {
            chosen.remove(item);
        } else {
            if (!multiChoice) {
                chosen.clear();
            }
            chosen.add(item);
        }
        refreshItems();
        if (choiceListener != null) {
            choiceListener.getChoicedata(position, new ArrayList<>(chosen), title);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            boolean on = chosen.contains(items.get(i));
            TextView tag = itemViews.get(i);
            tag.setBackgroundColor(ContextCompat.getColor(getContext(),
                    on ? R.color.views_choice_selected_bg : R.color.views_choice_normal_bg));
            tag.setTextColor(ContextCompat.getColor(getContext(),
                    on ? R.color.views_choice_selected_text : R.color.views_text));
        }
    }

    private static String labelOf(Object item) {
        if (item instanceof TypeData) {
            return ((TypeData) item).getTypeName();
        }
        return String.valueOf(item);
    }
}
