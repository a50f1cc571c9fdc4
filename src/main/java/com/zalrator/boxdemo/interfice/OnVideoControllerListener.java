package com.zalrator.boxdemo.interfice;

/**
 * Clicks on the controls laid over a video item; each gets the item's adapter position.
 */
public interface OnVideoControllerListener {
    void onHeadClick(int position);

    void onFocusClick(int position);

    void onCollectClick(int position);

    void onCommentClick(int position);

    void onShareClick(int position);
}
