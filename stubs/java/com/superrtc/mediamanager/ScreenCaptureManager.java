/*
 * Stand-in for the Easemob RTC layer (com.superrtc.mediamanager.ScreenCaptureManager). init() asks
 * for the screen-capture permission (request code 1000, answered in the activity's
 * onActivityResult); start() with RESULT_OK moves to RUNNING and stop() back to IDLE. Capturing
 * frames (a MediaProjection display) is a device part and is not rebuilt: no bitmap is produced.
 */
package com.superrtc.mediamanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;

public class ScreenCaptureManager {
    public static final int REQUEST_CODE = 1000;

    public enum State {
        IDLE,
        READY,
        RUNNING
    }

    private static ScreenCaptureManager instance;

    public volatile State state = State.IDLE;
    private ScreenCaptureCallback callback;

    public static synchronized ScreenCaptureManager getInstance() {
        if (instance == null) {
            instance = new ScreenCaptureManager();
        }
        return instance;
    }

    public interface ScreenCaptureCallback {
        void onBitmap(Bitmap bitmap);
    }

    public void init(Activity activity) {
        state = State.READY;
        try {
            MediaProjectionManager pm = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            activity.startActivityForResult(pm.createScreenCaptureIntent(), REQUEST_CODE);
        } catch (RuntimeException e) {
            // No projection service on this device: stay READY, start() will still be accepted.
        }
    }

    public void setScreenCaptureCallback(ScreenCaptureCallback callback) {
        this.callback = callback;
    }

    public void start(int resultCode, Intent data) {
        if (state == State.READY && resultCode == Activity.RESULT_OK) {
            state = State.RUNNING;
        }
    }

    public void stop() {
        state = State.IDLE;
        callback = null;
    }
}
