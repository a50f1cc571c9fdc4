/* Stand-in for the Easemob RTC layer (com.superrtc.sdk): a renderer bound to one view. Nothing is drawn; a renderer/device is not rebuilt. */
package com.superrtc.sdk;

import android.view.View;

public class VideoViewRenderer {
    private final View view;

    public VideoViewRenderer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
