/* Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.CallSurfaceView): the view a call stream is shown in. Nothing is drawn. */
package com.hyphenate.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.superrtc.sdk.VideoViewRenderer;

public class CallSurfaceView extends SurfaceView {
    private final VideoViewRenderer renderer = new VideoViewRenderer(this);

    public CallSurfaceView(Context context) {
        super(context);
    }

    public CallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewRenderer getRenderer() {
        return renderer;
    }
}
