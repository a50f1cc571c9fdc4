/* Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass): one downloadable/playable track of a media. */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final String vodDefinition;
    private final String vodPlayUrl;

    public TrackInfo(int index, String vodDefinition, String vodPlayUrl) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodPlayUrl = vodPlayUrl;
    }

    public int getIndex() {
        return index;
    }

    /** "OD" (original) for the stand-in's single track. */
    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }
}
