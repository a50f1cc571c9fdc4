package com.zalrator.boxdemo.activity;

import android.view.View;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.WuDongQuanMingragment;

import cn.jzvd.Jzvd;

/**
 * The boxing-video list screen: it holds WuDongQuanMingragment (sort, like, share, follow,
 * upload), which opens this screen through its static startactivity.
 */
public class BoxVideoListActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_box_video_list);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_box_video_list) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_box_video_list, new WuDongQuanMingragment())
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
