/*
 * Shows one race video with an introduction page and a comment page below it. initData reads a
 * NewsData from the launch intent, creates both fragments, passes the picture and video URLs to
 * the MyJzvdStd player and builds a two-tab ViewPager. While the activity is registered with
 * EventBus (onCreate to onDestroy), events can swap the playing video, close the screen, or change
 * the comment count in the second tab title. Player state follows the lifecycle through static
 * MyJzvdStd calls, and the back key goes to Jzvd.backPress first.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.event.CloseRaceEvent;
import com.zalrator.boxdemo.event.SwitchVideoEvent;
import com.zalrator.boxdemo.event.UpdateTitleCountEvent;
import com.zalrator.boxdemo.event.UpdateTitleEvent;
import com.zalrator.boxdemo.fragment.RaceIntroductionFragment;
import com.zalrator.boxdemo.fragment.VideoCommentFragment;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RaceAlbumDetailActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private RaceIntroductionFragment mRaceIntroductionFragment;
    private VideoCommentFragment mVideoCommentFragment;
    private CommPagerAdapter pagerAdapter;
    private NewsData newsData;
    /**
     * Hold the final URLs after setVideo adds the media_url prefix to relative paths; each call to
     * setVideo overwrites both.
     */
    private String imgUrl, videoUrl;
    /**
     * Starts at 0, so the second tab first reads its prefix plus "0" until a count event arrives.
     */
    private int commentCount;
    /**
     * Order matters: index 0 is the introduction and index 1 the comment page, which both title
     * updates address by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_race_album_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one startActivity uses; if the extra is absent, newsData is null
        // and the next line throws NullPointerException.
        newsData = (NewsData) getIntent().getSerializableExtra("intent_data");
        mVideoCommentFragment = VideoCommentFragment.newInstance(newsData.getNewsId());
        mRaceIntroductionFragment = RaceIntroductionFragment.newInstance(newsData.getNewsId(), newsData.getVideoParentId());

        setVideo(newsData);
        setTabLayout();
    }

    private void setVideo(NewsData newsData){
        imgUrl = newsData.getVideoPic();
        videoUrl = newsData.getVideoUrl();
        if (!TextUtils.isEmpty(newsData.getVideoPic())) {
            if (!imgUrl.startsWith("http")) {
                imgUrl = getString(R.string.media_url) + imgUrl;
            }
            myJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(imgUrl)
                    .into(myJzvdStd.thumbImageView);
        }

        if (!TextUtils.isEmpty(videoUrl)){
            if (!videoUrl.startsWith("http")) {
                videoUrl = getString(R.string.media_url) + videoUrl;
            }
            myJzvdStd.setUp(videoUrl, "", 0, JZMediaExo.class);
        }
    }

    /**
     * Titles are built once from commentCount at this moment; later changes go only through
     * pagerAdapter.setPageTitle.
     */
    private void setTabLayout() {
        String[] titles = new String[]{"简介", "评论" + commentCount};
        fragments.clear();
        fragments.add(mRaceIntroductionFragment);
        fragments.add(mVideoCommentFragment);
        for (String tab : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Call this instead of building the Intent by hand, so the extra key matches what initData
     * reads.
     */
    public static void startActivity(Context context, NewsData data) {
        Intent intent = new Intent(context, RaceAlbumDetailActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life so the @Subscribe methods below can receive
        // events until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true the key is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * 视屏更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideo(SwitchVideoEvent event) {
        // Only the player changes; both fragments keep the news id from the launch intent.
        setVideo(event.getNewsData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeRaceEvent(CloseRaceEvent event) {
        finish();
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(UpdateTitleEvent event) {
        // Each event adds one, e.g. a count of 5 becomes title prefix + "6"; pagerAdapter must
        // already exist from setTabLayout.
        commentCount++;
        pagerAdapter.setPageTitle(1, "评论" + commentCount);
    }

    /**
     * Integer.parseInt throws NumberFormatException if the count is not a decimal integer. A count
     * of "12" followed by one UpdateTitleEvent shows 13.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateTitleCountEvent(UpdateTitleCountEvent event) {
        // Shows the count carried by the event as is and stores it in commentCount.
        commentCount = Integer.parseInt(event.getCount());
        pagerAdapter.setPageTitle(1, "评论" + commentCount);
    }
}
