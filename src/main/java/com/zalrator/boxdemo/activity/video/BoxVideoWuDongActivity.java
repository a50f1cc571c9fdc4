/*
 * Shows a two-page swipeable video feed under a tab strip and a bottom bar whose buttons close the
 * screen, post a navigation event, or open the short-video recorder with fixed settings.
 * BaseActivity drives setup through initView and then initData. The generated binding class fills
 * the tab layout and pager fields and routes bottom-bar clicks to onViewClicked. The titles array
 * and the fragments list are matched by index through the pager adapter.
 */
package com.zalrator.boxdemo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.contans.TikVideoParamConfig;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.fragment.TikVideoAttentionListFragment;
import com.zalrator.boxdemo.fragment.TikVideoListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BoxVideoWuDongActivity extends BaseActivity {
    /**
     * Entries pair with the fragments list by position: index 0 goes with the attention list and
     * index 1 with the general video list.
     */
    private String[] titles = {"关注", "推荐"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter mAdapter;
    @BindView(R.id.fg_tik_tabLayout)
    XTabLayout fgTikTabLayout;
    @BindView(R.id.fg_tik_view_pager)
    ViewPager fgTikViewPager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_box_video_wu_dong);
    }

    @Override
    protected void initData() {
        fgTikTabLayout.addTab(fgTikTabLayout.newTab().setText("关注"));
        fgTikTabLayout.addTab(fgTikTabLayout.newTab().setText("推荐"));
        fragments.add(TikVideoAttentionListFragment.newInstance());
        fragments.add(TikVideoListFragment.newInstance());
        // There are only two pages, so a limit of 2 keeps both fragments alive and switching tabs
        // never rebuilds either list.
        fgTikViewPager.setOffscreenPageLimit(2);
        mAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, titles);
        fgTikViewPager.setAdapter(mAdapter);
        // This must come after setAdapter so the tab strip links to a pager that already has its
        // pages.
        fgTikTabLayout.setupWithViewPager(fgTikViewPager);
        // Index 1 holds TikVideoListFragment, so the screen opens on the second tab instead of the
        // default first one.
        fgTikTabLayout.getTabAt(1).select();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BoxVideoWuDongActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @OnClick({R.id.layout_take_video, R.id.layout_mine, R.id.layout_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
                finish();
                break;
            case R.id.layout_take_video:
                jumpToRecorder();
                break;
            // Closes this screen first, then posts the event with value 3 on the default bus for
            // subscribers elsewhere to act on.
            case R.id.layout_mine:
                finish();
                EventBus.getDefault().post(new MainJumpEvent(3));
                break;
        }
    }


    private void jumpToRecorder() {
        AlivcRecordInputParam inputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(2)
                .setMaxDuration(20000)//最大录制时长20s
                .setMinDuration(3000)//最小录制时长3s
                .setVideoQuality(TikVideoParamConfig.Recorder.VIDEO_QUALITY)//视频质量
                .setGop(5)//gop大小
                .setVideoCodec(TikVideoParamConfig.Recorder.VIDEO_CODEC)
                .setVideoRenderingMode(RenderingMode.Race)
                .build();

        // mContext comes from BaseActivity, and 0 is passed as the request code.
        AlivcSvideoRecordActivity.startRecord(mContext, inputParam, 0);
    }
}
