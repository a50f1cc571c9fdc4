/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): the log hook of the media library. */
package com.superrtc.mediamanager;

public class XClientBridger {
    public interface Logcallbackfunc {
        void onLog(int level, String msg);
    }
}
