/*
 * Describes one category entry: a long id, a display name, a picture string and a play count, each
 * with plain accessors. It is Serializable and does nothing beyond storing what is set.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class SelectGameAlbumClassify implements Serializable {
    private long newsLevelId;
    private String newsLevelName;
    private String videoPic;
    /**
     * A long, so counts past the int range fit. It reads 0 until set.
     */
    private long videoPlayNumber;

    public long getNewsLevelId() {
        return newsLevelId;
    }

    public void setNewsLevelId(long newsLevelId) {
        this.newsLevelId = newsLevelId;
    }

    public String getNewsLevelName() {
        return newsLevelName;
    }

    public void setNewsLevelName(String newsLevelName) {
        this.newsLevelName = newsLevelName;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public long getVideoPlayNumber() {
        return videoPlayNumber;
    }

    public void setVideoPlayNumber(long videoPlayNumber) {
        this.videoPlayNumber = videoPlayNumber;
    }

}
