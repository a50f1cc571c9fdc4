/*
 * Read-only, serializable record of one school video or news item. It holds ids, title, creation
 * time, lecturer, cover picture and play count, a training base and a venue id, plus good and bad
 * counts and collect and praise flags. Counts and flags are text. None of the fields have setters,
 * so a changed vote or collect state requires a new instance.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class SchoolInfo implements Serializable {
    private String badCount;
    private String createTime;
    private String goodCount;
    private String isCollect;
    private String isPraise;
    private String newsId;
    private String newsTitle;
    private String trainBase;
    /**
     * This is a primitive int, unlike the String ids in this class, so an unfilled value reads 0
     * rather than null.
     */
    private int venueId;
    private String videoLecturer;
    private String videoPic;
    /**
     * Play count as text. It must be parsed before it is shown as a number or summed.
     */
    private String videoPlayNumber;

    public String getBadCount() {
        return badCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getTrainBase() {
        return trainBase;
    }

    public int getVenueId() {
        return venueId;
    }

    public String getVideoLecturer() {
        return videoLecturer;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoPlayNumber() {
        return videoPlayNumber;
    }
}
