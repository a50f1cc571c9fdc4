/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): one media stream of a session. */
package com.superrtc.mediamanager;

public class EMediaStream {
    public String streamId;
    public String memberName;
    public String streamName;
    public EMediaDefines.EMediaStreamType streamType;
    public boolean videoOff;
    public boolean audioOff;
    public String extension;
    public int csrc;
}
