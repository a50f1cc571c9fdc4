/*
 * Binds RelationBean entries into item_relation rows showing the parent account, a relation label
 * and a head image, and exposes the tv_untie child view for click handling.
 */
package com.zalrator.boxdemo.adpater;

import android.support.annotation.Nullable;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.RelationBean;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.util.List;

public class RelationAdapter extends BaseQuickAdapter<RelationBean, BaseViewHolder> {

    private String[] relations = {"爸爸","妈妈","爷爷","奶奶","其他"};
    public RelationAdapter(@Nullable List<RelationBean> data) {
        super(R.layout.item_relation, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, RelationBean item) {
        // Relation codes 1 to 5 index the relations array from 0, e.g. code 2 picks relations[1],
        // "妈妈"; any other code is out of the array's range.
        helper.setText(R.id.tv_account,"账号："+item.getParentsNumber())
                .setText(R.id.tv_relation,"关系："+relations[item.getRelation()-1])
        .addOnClickListener(R.id.tv_untie);
        CircleImageView imageView = helper.getView(R.id.iv_head);
        UIUtils.loadCommonImageView(mContext, item.getHead(), imageView);
    }
}
