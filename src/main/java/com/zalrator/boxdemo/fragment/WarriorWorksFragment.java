/*
 * Shows one DataInfo's production list in a vertical RecyclerView and opens a detail screen when
 * an entry is tapped. newInstance stores the DataInfo in the fragment's arguments under
 * "intent_data". initData reads it back, gives its production list to a WarriorWorksAdapter and
 * sets the click listener. initView supplies the layout that holds recycler_works. The adapter and
 * the click handler share one Productions list, so a tapped position indexes the entry that was
 * shown.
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
import com.zalrator.boxdemo.adpater.WarriorWorksAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.Production;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class WarriorWorksFragment extends BaseFragment {
    @BindView(R.id.recycler_works)
    RecyclerView recyclerWorks;
    private DataInfo dataInfo;
    private WarriorWorksAdapter mWarriorWorksAdapter;
    /**
     * The same list instance the adapter displays; item clicks look entries up here by adapter
     * position.
     */
    private List<Production> Productions;
    /**
     * Keeping the DataInfo in the arguments Bundle rather than a field lets Android hand it back
     * when it recreates the fragment; the key must match the one read in initData.
     */
    public static WarriorWorksFragment newInstance(DataInfo dataInfo) {
        WarriorWorksFragment warriorWorksFragment = new WarriorWorksFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("intent_data",dataInfo);
        warriorWorksFragment.setArguments(bundle);
        return warriorWorksFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no arguments or no stored DataInfo, nothing below runs and the list is left without
        // an adapter.
        if(getArguments()!=null){
            dataInfo = (DataInfo) getArguments().getSerializable("intent_data");
        }
        if(dataInfo!=null){
            Productions = dataInfo.getProductionList();
            mWarriorWorksAdapter = new WarriorWorksAdapter(Productions);
            // recyclerWorks must already be bound when initData runs, or these calls throw
            // NullPointerException.
            recyclerWorks.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerWorks.setItemAnimator(new DefaultItemAnimator());
            recyclerWorks.setAdapter(mWarriorWorksAdapter);
            mWarriorWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Opens the detail activity with the tapped production's honor introduction,
                // passing 2 as the third argument.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //作品详情页
                    WarriorGloryAndWorksDetailActivity.startActivity(mContext, Productions.get(position).getHonorIntroduce(), 2);
                }
            });
        }
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_warrior_works);
    }


}
