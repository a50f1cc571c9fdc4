/*
 * Plays one lecture video and shows two paged tabs under it, an introduction and a comment list,
 * both built for the video's news id. initData reads the NewsData passed by startActivity, loads
 * its cover and stream into the player and builds the tabs. It also registers with EventBus, so
 * while the activity lives, events can switch the video or rewrite the comment tab's title.
 * onDestroy releases the players and unregisters, undoing initData.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.event.SwitchVideoEvent;
import com.zalrator.boxdemo.event.UpdateTitleCountEvent;
import com.zalrator.boxdemo.event.UpdateTitleEvent;
import com.zalrator.boxdemo.fragment.SchoolIntroductionFragment;
import com.zalrator.boxdemo.fragment.VideoCommentFragment;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import cn.jzvd.Jzvd;

/**
 * A lecture video of the lecture hall: the player, and the tabs "简介" (SchoolIntroductionFragment:
 * details, like / dislike / collect / share, related videos, training base) and "评论"
 * (VideoCommentFragment). Picking a related video plays it here.
 */
public class SpeakWuSchoolDetailsActivity extends BaseActivity {
    private MyJzvdStd myJzvdStd;
    private CommPagerAdapter pagerAdapter;
    /**
     * Feeds the second tab's title. It starts from the news data and is then changed by the two
     * comment events.
     */
    private int commentCount;

    public static void startActivity(Context context, NewsData data) {
        Intent intent = new Intent(context, SpeakWuSchoolDetailsActivity.class);
        // Stored under "intent_data", the key initData reads back with getSerializableExtra and
        // casts to NewsData.
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speak_wu_school_details);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before any view is built. From here on, subscribed events reach this activity
        // on the main thread, as the MAIN thread mode asks.
        EventBus.getDefault().register(this);
        NewsData newsData = (NewsData) getIntent().getSerializableExtra("intent_data");
        myJzvdStd = findViewById(R.id.jz_video);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setVideo(newsData);
        commentCount = StringUtils.toInt(newsData.getCommentCount());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(SchoolIntroductionFragment.newInstance(newsData.getNewsId()));
        fragments.add(VideoCommentFragment.newInstance(newsData.getNewsId()));
        // Titles follow the fragment order, so index 1 is the comment page, the index both comment
        // handlers rewrite. For example, a count of 12 gives "评论12".
        String[] titles = new String[]{"简介", "评论" + commentCount};
        XTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewpager = findViewById(R.id.viewpager);
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    /** Relative paths are on the media server. */
    private void setVideo(NewsData newsData) {
        // A cover or video path not starting with "http" gets the media_url string put in front,
        // e.g. "a/b.mp4" becomes media_url + "a/b.mp4". "https" also passes the check because it
        // starts with "http". An empty value skips its part, leaving what the player showed
        // before.
        String imgUrl = newsData.getVideoPic();
        String videoUrl = newsData.getVideoUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            if (!imgUrl.startsWith("http")) {
                imgUrl = getString(R.string.media_url) + imgUrl;
            }
            myJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(imgUrl).into(myJzvdStd.thumbImageView);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!videoUrl.startsWith("http")) {
                videoUrl = getString(R.string.media_url) + videoUrl;
            }
            // setUp gives the player the URL, the news title, normal (not full-screen) mode and
            // JZMediaExo as the media engine.
            myJzvdStd.setUp(videoUrl, newsData.getNewsTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideo(SwitchVideoEvent event) {
        setVideo(event.getNewsData());
    }

    /** A comment was added. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleEvent(UpdateTitleEvent event) {
        // One is added to the count kept here; nothing is fetched.
        commentCount++;
        pagerAdapter.setPageTitle(1, "评论" + commentCount);
    }

    /** The comment list loaded with this total. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitleCountEvent(UpdateTitleCountEvent event) {
        // Overwrites the local count with the given total, replacing any +1 steps taken before.
        commentCount = StringUtils.toInt(event.getCount());
        pagerAdapter.setPageTitle(1, "评论" + commentCount);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current video when the screen leaves the foreground.
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initData. Without it, the bus would keep this
        // destroyed activity as a subscriber.
        MyJzvdStd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press, e.g. to leave full screen.
        // Only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
