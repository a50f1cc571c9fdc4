package com.zalrator.boxdemo.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrator.boxdemo.interfice.VideoStateListener;

import cn.jzvd.JzvdStd;

/**
 * The app's JiaoZi player: the standard player plus a VideoStateListener told of each state the
 * player enters, with this class's own codes:
 * 0 normal (idle, cover shown), 1 preparing, 2 playing, 3 paused, 4 finished, 5 error.
 * So a listener testing for 2 acts each time playback starts or resumes.
 */
public class MyJzvdStd extends JzvdStd {

    private VideoStateListener videoStateListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateListener(VideoStateListener listener) {
        this.videoStateListener = listener;
    }

    private void report(int state) {
        if (videoStateListener != null) {
            videoStateListener.onStateChange(state);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        report(0);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        report(1);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        report(2);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        report(3);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        report(4);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        report(5);
    }
}
