/*
 * Serializable record of one video or news item: ids, title, cover and video URLs (a plain and a
 * watermarked one), counts of favourites, comments, plays and ups, state flags for attention,
 * collect and praise, the creation time and a nested MemberInfo for the author. Every count and
 * flag is kept as a String, so any change means parsing the number, adjusting it and writing the
 * text back. Setters exist for the comment count, up count, attention, collect and praise, so
 * these can be changed in place while the rest stays as loaded.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VideoData implements Serializable {
    private String boxingFavoriteCount;
    private String boxingVideoCommentCount;
    /**
     * Besides boxingVideoId, the record also carries videoId and newsId; which one is filled is
     * decided by where the record comes from, not by this class.
     */
    private String boxingVideoId;
    private String boxingVideoImg;
    private String boxingVideoPlayCount;
    private String boxingVideoPraiseId;
    private String boxingVideoTitle;
    private String boxingVideoUpCount;
    private String boxingVideoUrl;
    /**
     * A second video URL next to boxingVideoUrl, for the copy of the video that carries a
     * watermark.
     */
    private String boxingVideoWatermarkUrl;
    /**
     * Kept apart from boxingVideoCommentCount; only the latter has a setter, so only that count
     * can be updated locally.
     */
    private String commentCount;
    private String createTime;
    private String isAttention;
    private String isCollect;
    private String isPraise;
    private String memberId;
    /**
     * Nested author record; null when the loaded data had none, so reading through it needs a null
     * check.
     */
    private MemberInfo memberInfo;
    private String newsId;
    private String newsTitle;
    private String videoId;
    private String videoPic;

    public String getBoxingFavoriteCount() {
        return boxingFavoriteCount;
    }

    public String getBoxingVideoCommentCount() {
        return boxingVideoCommentCount;
    }

    public void setBoxingVideoCommentCount(String boxingVideoCommentCount) {
        this.boxingVideoCommentCount = boxingVideoCommentCount;
    }

    public String getBoxingVideoId() {
        return boxingVideoId;
    }

    public String getBoxingVideoImg() {
        return boxingVideoImg;
    }

    public String getBoxingVideoPlayCount() {
        return boxingVideoPlayCount;
    }

    public String getBoxingVideoPraiseId() {
        return boxingVideoPraiseId;
    }

    public String getBoxingVideoTitle() {
        return boxingVideoTitle;
    }

    public String getBoxingVideoUpCount() {
        return boxingVideoUpCount;
    }

    /**
     * Takes the whole new count as text, e.g. "12" becomes "13" after a parse, an increment and a
     * String.valueOf.
     */
    public void setBoxingVideoUpCount(String boxingVideoUpCount) {
        this.boxingVideoUpCount = boxingVideoUpCount;
    }

    public String getBoxingVideoUrl() {
        return boxingVideoUrl;
    }

    public String getBoxingVideoWatermarkUrl() {
        return boxingVideoWatermarkUrl;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getMemberId() {
        return memberId;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPic() {
        return videoPic;
    }
}
