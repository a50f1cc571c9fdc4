/*
 * Hosts a single OrderListFragment in the main container. The starting tab index and the order
 * type both come from the intent extras that startactivity sets. A type of 0 titles the screen as
 * venue orders, and any other value titles it as shop orders.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.OrderListFragment;

/**
 * My orders under their tabs (all, to pay, ...): the venue and course orders (type 0) or the shop's
 * goods orders (any other type), opened on the given tab.
 */
public class MyOrderListActivity extends BaseActivity {

    /**
     * position is the tab the list opens on; type 0 selects venue and course orders, and any other
     * value selects goods orders.
     */
    public static void startactivity(Context context, int position, int type) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("intent_data", position);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order_list);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra falls back to 0, the venue orders.
        int type = getIntent().getIntExtra("intent_type", 0);
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText(type == 0 ? "场馆订单" : "商城订单");
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace swaps out whatever already sits in the container instead of stacking a second
        // list fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main, OrderListFragment.newInstance(getIntent().getIntExtra("intent_data", 0), type))
                .commit();
    }
}
