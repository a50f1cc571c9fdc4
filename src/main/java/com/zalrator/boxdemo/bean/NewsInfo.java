/*
 * Serializable detail of one news entry. It holds the title, content, creation time, picture URLs,
 * video URL and cover, a watermarked video URL, and good, bad and comment counts as text. Only the
 * bad count, good count and praise flag have setters, so a vote can be shown locally while the
 * rest stays as first filled.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class NewsInfo implements Serializable {
    /**
     * Bad-vote count held as a String. Its setter lets the caller show a down vote without
     * reloading.
     */
    private String badCount;
    private String commentCount;
    private String createTime;
    private String goodCount;
    /**
     * Praise flag. It is mutable together with goodCount, but the two setters are independent, so
     * callers must change both to keep them consistent.
     */
    private String isPraise;
    private String newsContent;
    private String newsId;
    /**
     * Picture URLs. This is null until filled, and the getter returns the list itself rather than
     * a copy.
     */
    private List<String> newsPicUrl;
    private String newsTitle;
    private String videoPic;
    private String videoUrl;
    /**
     * A second video address next to videoUrl. Both are plain strings, and this class never picks
     * between them.
     */
    private String videoWatermarkUrl;

    public String getBadCount() {
        return badCount;
    }

    public void setBadCount(String badCount) {
        this.badCount = badCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsId() {
        return newsId;
    }

    public List<String> getNewsPicUrl() {
        return newsPicUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoWatermarkUrl() {
        return videoWatermarkUrl;
    }
}
