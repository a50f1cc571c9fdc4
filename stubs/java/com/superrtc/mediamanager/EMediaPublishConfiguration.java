/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): what a publish sends. */
package com.superrtc.mediamanager;

import android.view.View;

public class EMediaPublishConfiguration {
    boolean videoOff;
    boolean mute;
    /**
     * Kept but never read by this stub; in the real library it selects the back camera for the
     * published video.
     */
    boolean useBackCamera;
    EMediaDefines.EMediaStreamType pubType = EMediaDefines.EMediaStreamType.EMSTREAM_TYPE_NORMAL;
    View pubView;
    int vwidth;
    int vheight;
    String extension;

    public void setVideoOff(boolean videoOff) {
        this.videoOff = videoOff;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setUseBackCamera(boolean useBackCamera) {
        this.useBackCamera = useBackCamera;
    }

    public void setPubType(EMediaDefines.EMediaStreamType pubType) {
        this.pubType = pubType;
    }

    public void setPubView(View pubView) {
        this.pubView = pubView;
    }

    public void setVwidth(int vwidth) {
        this.vwidth = vwidth;
    }

    public void setVheight(int vheight) {
        this.vheight = vheight;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
