package com.zalrator.boxdemo.interfice;

/**
 * Told each time a video player changes its playback state.
 */
public interface VideoStateListener {
    void onStateChange(int state);
}
