/*
 * Lists teachers, taking each row's initial from DigitUtil.getPinYinFirst on the teacher name. The
 * constructor walks the list once and records the first position of each initial in alphaIndexer,
 * which getCityMap hands to the letter bar. getView compares a row's initial with the previous
 * row's to decide whether the row shows the letter header. Both rely on teachers with the same
 * initial sitting next to each other.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.util.DigitUtil;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teachers listed by the pinyin initial of their names (the list comes sorted): the first row of
 * each initial shows the letter as a header, and getCityMap gives the row where each letter starts
 * for the letter bar.
 */
public class MasterDataAdapter extends BaseAdapter {
    private Context context;
    private List<MasterData> list;
    private Map<String, Integer> alphaIndexer = new HashMap<>();

    public MasterDataAdapter(Context context, List<MasterData> list) {
        this.context = context;
        this.list = list;
        // Only the first index of each letter is kept, so initials A, A, B, B give {A=0, B=2}. The
        // map is built once, so later changes to the list are not reflected in it.
        for (int i = 0; i < list.size(); i++) {
            String letter = letter(i);
            if (!alphaIndexer.containsKey(letter)) {
                alphaIndexer.put(letter, i);
            }
        }
    }

    private String letter(int position) {
        return DigitUtil.getPinYinFirst(list.get(position).getNewsMasterName());
    }

    /** Letter → position of the first teacher filed under it. */
    public Map<String, Integer> getCityMap() {
        return alphaIndexer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UIUtils.inflate(context, R.layout.item_master_data, parent, false);
        }
        MasterData master = list.get(position);
        TextView alpha = convertView.findViewById(R.id.item_city_alpha);
        String letter = letter(position);
        // The header shows on row 0 and wherever the initial changes, so with A, A, B it shows on
        // rows 0 and 2. Both branches set visibility because a recycled view keeps the last one
        // set.
        if (position == 0 || !letter.equals(letter(position - 1))) {
            alpha.setVisibility(View.VISIBLE);
            alpha.setText(letter);
        } else {
            alpha.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(master.getNewsMasterName());
        ((TextView) convertView.findViewById(R.id.tv_profession)).setText(master.getMajorPosition());
        ((TextView) convertView.findViewById(R.id.tv_clan)).setText(master.getNewsMasterTypeName());
        UIUtils.loadImageView(context, master.getHeadLogo(), (ImageView) convertView.findViewById(R.id.iv_head));
        return convertView;
    }
}
