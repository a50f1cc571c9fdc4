/* Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.MediaStream): a call stream as the app sees it. */
package com.hyphenate.chat;

import com.superrtc.mediamanager.EMediaDefines;

public class MediaStream {
    public final String streamId;
    public final String memberName;
    public final EMediaDefines.EMediaStreamType streamType;
    public final String streamName;
    public final boolean videoOff;
    public final boolean audioOff;
    public final String extension;
    public final int csrc;

    public MediaStream(String streamId, String memberName, EMediaDefines.EMediaStreamType streamType, String streamName,
                       boolean videoOff, boolean audioOff, String extension, int csrc) {
        this.streamId = streamId;
        this.memberName = memberName;
        this.streamType = streamType;
        this.streamName = streamName;
        this.videoOff = videoOff;
        this.audioOff = audioOff;
        this.extension = extension;
        this.csrc = csrc;
    }
}
