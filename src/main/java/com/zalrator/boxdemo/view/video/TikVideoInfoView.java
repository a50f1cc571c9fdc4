/*
 * Shows a video's author, prefixed with "@", and its title on two lines of an inflated layout. The
 * constructor looks both lines up once, and setVideoInfo then fills them from a VideoData. Either
 * line is hidden when its text is null or empty.
 */
package com.zalrator.boxdemo.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.VideoData;

/**
 * Text over the lower part of a full-screen video: the author as "@nickname" and, below it, the
 * video title. A missing nickname or title hides its line.
 */
public class TikVideoInfoView extends LinearLayout {

    private TextView tvNickname;
    private TextView tvTitle;

    public TikVideoInfoView(Context context) {
        this(context, null);
    }

    public TikVideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_tik_video_info, this, true);
        tvNickname = findViewById(R.id.tv_tik_nickname);
        tvTitle = findViewById(R.id.tv_tik_title);
    }

    public void setVideoInfo(VideoData videoData) {
        MemberInfo memberInfo = videoData.getMemberInfo();
        String nickname = memberInfo != null ? memberInfo.getMemberNickname() : null;
        // A null member or an empty nickname gives null, so the line is hidden rather than showing
        // a bare "@".
        show(tvNickname, TextUtils.isEmpty(nickname) ? null : "@" + nickname);
        show(tvTitle, videoData.getBoxingVideoTitle());
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so in this vertical layout a hidden nickname lets the title
        // move up into its place.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
