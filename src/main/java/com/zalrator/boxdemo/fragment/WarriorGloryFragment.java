/*
 * Shows the honor list of a DataInfo passed in through fragment arguments in a vertical
 * RecyclerView, and opens a detail screen for the tapped honor. newInstance stores the DataInfo as
 * a Serializable under "intent_data", and initData reads it back under the same key. initData then
 * builds the adapter from its honor list. The item listener looks up the honor by position in that
 * same list, so positions and entries stay aligned.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.WarriorGloryAndWorksDetailActivity;
import com.zalrator.boxdemo.adpater.WarriorGloryAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.Honor;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class WarriorGloryFragment extends BaseFragment {


    @BindView(R.id.recycler_glory)
    RecyclerView recyclerGlory;
    private List<Honor> honors;
    private WarriorGloryAdapter mWarriorGloryAdapter;
    private DataInfo dataInfo;

    public static WarriorGloryFragment newInstance(DataInfo dataInfo) {
        WarriorGloryFragment fragment = new WarriorGloryFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", dataInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            dataInfo = (DataInfo) getArguments().getSerializable("intent_data");
        }
        // Without a DataInfo the RecyclerView gets no layout manager or adapter and stays empty.
        if (dataInfo != null) {
            honors = dataInfo.getHonorList();
            mWarriorGloryAdapter = new WarriorGloryAdapter(honors);
            recyclerGlory.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerGlory.setItemAnimator(new DefaultItemAnimator());
            recyclerGlory.setAdapter(mWarriorGloryAdapter);

            mWarriorGloryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped honor's introduce text and the constant 1 to the detail
                    // activity.
                    WarriorGloryAndWorksDetailActivity.startActivity(mContext,
                            honors.get(position).getHonorIntroduce(), 1);
                }
            });
        }

    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_warrior_glory);
    }

}
