/*
 * Titles the screen "all messages" and shows MessageFragment in the fl_message container; the back
 * arrow finishes.
 */
package com.zalrator.boxdemo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.MessageFragment;

/**
 * All of the member's messages, by kind, with a search box (MessageFragment).
 */
public class MyAddMessageActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_add_message);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("全部消息");
        // A new MessageFragment replaces whatever is in the container each time initData runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message, new MessageFragment()).commit();
    }

    @Override
    protected void onNetReload(View v) {
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
