/*
 * Lists SchoolData entries by name in a ListView and shows a pinyin initial header above the first
 * school of each run of equal initials. The constructor walks the list once, compares each
 * school's initial from DigitUtil.getPinYinFirst with the previous school's, and records in
 * alphaIndexer where each new initial starts. getCityMap exposes that map so callers can jump to a
 * letter. getView repeats the same comparison per row to decide whether the header shows. No
 * sorting is done here, so each header marks a run of equal initials in the order given.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.SchoolData;
import com.zalrator.boxdemo.util.DigitUtil;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllSchollAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolData> list;
    private Map<String, Integer> alphaIndexer;//存放存在的汉语拼音首字母和与之对应的列表位置
    private String[] sections;//存放存在的汉语拼音首字母


    /**
     * The list must be non-null, since its size is read at once.
     */
    public AllSchollAdapter(Context context, ArrayList<SchoolData> list) {
        this.context = context;

        this.list = list;
        alphaIndexer = new HashMap<String, Integer>();
        sections = new String[list.size()];
        // Example: initials A, A, B give alphaIndexer {A=0, B=2}, and sections holds A at 0, B at
        // 2 and null elsewhere. If one initial appears in two separate runs, the later run's
        // position overwrites the earlier one.
        for (int index = 0; index < list.size(); index++) {
            //当前学校拼音首字母
            String currentName = DigitUtil.getPinYinFirst(list.get(index).getNewsBoxingSchoolName());
            //前一个学校拼音首字母
            String previewName = (index - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(
                    index - 1).getNewsBoxingSchoolName()) : " ";
            if (!previewName.equals(currentName)) {//首字母不同,记录该首字母的位置
                String name = DigitUtil.getPinYinFirst(list.get(index).getNewsBoxingSchoolName());
                alphaIndexer.put(name, index);
                sections[index] = name;
            }
        }
    }

    /**
     * 获取map
     */
    public Map<String, Integer> getCityMap() {
        return alphaIndexer;
    }

    /**
     * list的长度
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 根据position获取条目
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 获取条目subView
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused through the ViewHolder kept in the view's tag, so both branches below
        // must set the header's visibility or a stale header would remain.
        if (convertView == null) {
            convertView = UIUtils.inflate(context, R.layout.item_master);
            holder = new ViewHolder();
            holder.alpha = (TextView) convertView.findViewById(R.id.item_city_alpha);
            holder.name = (TextView) convertView.findViewById(R.id.item_city_name);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolData city = list.get(position);
        holder.name.setText(city.getNewsBoxingSchoolName());
        String currentName = DigitUtil.getPinYinFirst(city.getNewsBoxingSchoolName());//获取当前学校首字母
        String previewName = (position - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(position - 1).getNewsBoxingSchoolName()) : " ";//获取前一个学校拼音首字母
        if (!previewName.equals(currentName)) {
            holder.alpha.setVisibility(View.VISIBLE);//显示首字母
            holder.alpha.setText(currentName);
        } else {
            holder.alpha.setVisibility(View.GONE);//隐藏首字母
        }
        return convertView;
    }

    /**
     * 获取条目id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    private class ViewHolder {
        TextView alpha;//首字母
        TextView name;//学校名
        RelativeLayout rl_item;
    }

}
