/*
 * Shows either a zoomable image or a video player, chosen by an int type carried in the launch
 * intent, and closes at once when the type is not positive. startActivity puts the image URL,
 * video URL and type into extras that initData reads back under the same keys. Type 1 shows only
 * the PhotoView loaded with the image URL. Any other positive type hides the image, uses the image
 * URL as the player's thumbnail and sets up MyJzvdStd on the video URL through JZMediaExo. Resume,
 * pause and destroy are forwarded to the player's static helpers, and back presses go to
 * Jzvd.backPress first.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

public class VideoOrImageActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    PhotoView ivCover;
    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private String videoUrl;
    private String imgUrl;
    /**
     * 1 means image; any other positive value means video; 0 or less is treated as an error.
     */
    private int type;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_or_image);
    }

    @Override
    protected void initData() {
        super.initData();
        videoUrl = getIntent().getStringExtra("intent_data");
        imgUrl = getIntent().getStringExtra("intent_data_code");
        // A missing extra gives 0, which takes the error branch below.
        type = getIntent().getIntExtra("intent_type", 0);

        // For example, type 2 takes the video branch, while type 0 or -1 shows the toast and
        // finishes.
        if (type > 0) {
            if (type == 1) {
                ivCover.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                UIUtils.loadCommonImageView(mContext,imgUrl,ivCover);
            } else {
                ivCover.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                // Crops the thumbnail so it fills the player area before the video starts.
                myJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(imgUrl).into(myJzvdStd.thumbImageView);
                // Sets up the player with an empty title in normal, not fullscreen, mode.
                myJzvdStd.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            }
        } else {
            ToastUtils.makeText("图片或视频地址错误");
            finish();
        }
    }

    /**
     * Both the back view and a tap on the image close the screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                finish();
                break;
        }
    }

    /**
     * The image URL goes under "intent_data_code" and the video URL under "intent_data"; note that
     * imgUrl comes first here.
     */
    public static void startActivity(Context mContext, String imgUrl, String videoUrl, int type) {
        Intent intent = new Intent(mContext, VideoOrImageActivity.class);
        intent.putExtra("intent_data_code", imgUrl);
        intent.putExtra("intent_data", videoUrl);
        intent.putExtra("intent_type", type);
        mContext.startActivity(intent);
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
        // Releases the players when the activity goes away so playback does not outlive the
        // screen.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true, the press counts as handled and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onNetReload(View v) {

    }
}
