/*
 * Turns each CodeBean into a tag view for a FlowLayout, showing the bean's code name in
 * item_task_tag_flow.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.CodeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class TaskTagAdapter extends TagAdapter {
    private TextView tvName;
    Context mContext;
    List<CodeBean> codeBeans=new ArrayList<>();
    public TaskTagAdapter(Context context, List<CodeBean> datas) {
        super(datas);
        this.mContext = context;
        this.codeBeans = datas;
    }
    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        // A view is inflated fresh on every call, with no parent. The label comes from codeBeans
        // at the given position, not from the item argument t. tvName keeps only the most recently
        // bound label.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_tag_flow, null, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(codeBeans.get(position).getCodeName());
        return view;
    }
}
