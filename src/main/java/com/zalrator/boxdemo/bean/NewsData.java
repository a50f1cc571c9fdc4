/*
 * Serializable item for a news or video feed, carrying both a news entry and a video comment in
 * one shape. It holds ids, titles, author data, picture URLs, video data, comment text, reply
 * lists and several counts and flags. Counts and flags are all Strings, so callers compare and
 * parse them as text. Five fields have setters: the comment-up count, comment count, good count,
 * collect flag and praise flag. These let a caller mirror a like, collect or comment locally
 * without reloading the item. Every other field is read-only once filled.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class NewsData implements Serializable {
    /**
     * The comment text, id, reply list and up count hold a video comment's data. The news fields
     * hold the news side of the item.
     */
    private String boxingVideoCommentDetail;
    private String boxingVideoCommentId;
    /**
     * Replies under the video comment as CommentRepayInfo entries. This is null until filled, and
     * the getter returns the same list.
     */
    private List<CommentRepayInfo> boxingVideoCommentRepay;
    /**
     * Up count as text. It has a setter so a local up vote can be shown at once.
     */
    private String boxingVideoCommentUpCount;
    private String commentCount;
    private String createTime;
    private String goodCount;
    private String isAttention;
    private String isCollect;
    /**
     * Praise flag held as text. Changing it through setIsPraise does not alter goodCount, so a
     * caller must update both to keep them consistent.
     */
    private String isPraise;
    /**
     * Video marker held as text. It separates entries that carry videoUrl and videoPic from
     * picture entries that use newsPicUrl.
     */
    private String isVideo;
    private String mainNewsTitle;
    private String memberHeadLogo;
    private String memberId;
    private String memberName;
    private String newsCommentId;
    private String newsId;
    /**
     * Picture URLs of the news entry. This is null until filled, and the getter returns this same
     * list object.
     */
    private List<String> newsPicUrl;
    private String newsTitle;
    private String videoParentId;
    private String videoPic;
    private String videoPlayNumber;
    private String videoUrl;
    private String newsCommentDetail;

    public String getBoxingVideoCommentDetail() {
        return boxingVideoCommentDetail;
    }

    public String getBoxingVideoCommentId() {
        return boxingVideoCommentId;
    }

    public List<CommentRepayInfo> getBoxingVideoCommentRepay() {
        return boxingVideoCommentRepay;
    }

    public String getBoxingVideoCommentUpCount() {
        return boxingVideoCommentUpCount;
    }

    /**
     * This only stores the given text. No parsing or range check happens here.
     */
    public void setBoxingVideoCommentUpCount(String boxingVideoCommentUpCount) {
        this.boxingVideoCommentUpCount = boxingVideoCommentUpCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * This lets the comment count shown for the item be raised or lowered by the caller after a
     * comment is added or removed.
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * The collect flag can change alone. No collect count exists in this class to keep in step
     * with it.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getMainNewsTitle() {
        return mainNewsTitle;
    }

    public String getMemberHeadLogo() {
        return memberHeadLogo;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNewsCommentId() {
        return newsCommentId;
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

    public String getVideoParentId() {
        return videoParentId;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoPlayNumber() {
        return videoPlayNumber;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getNewsCommentDetail() {
        return newsCommentDetail;
    }
}
