/*
 * Read-only, serializable summary of one published video. It holds the id, title, cover picture,
 * creation time, and play, good and reply counts. The counts are kept as Strings and must be
 * parsed before arithmetic.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class ScoreData implements Serializable {
    private String boxingVideoId;
    private String createTime;
    private String goodCount;
    private String picUrl;
    private String playCount;
    private String publishTitle;
    private String repayCount;

    public String getBoxingVideoId() {
        return boxingVideoId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getRepayCount() {
        return repayCount;
    }
}
