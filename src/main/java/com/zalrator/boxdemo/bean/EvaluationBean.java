/*
 * Holds one recommendation record with its score, content type, text and optional reply, plus
 * member, course and venue display data. It is a mutable serializable record accessed only through
 * getters and setters. The reply-related fields and the logos are declared after the accessors
 * that read them, which Java permits. Nothing is validated or computed, so unset longs and ints
 * read as 0 and unset strings as null.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set makes earlier serialized
 * instances fail to deserialize.
 */
public class EvaluationBean implements Serializable {
    /**
     * baseId is a String here, while ContractBean and Course keep it as a long. Moving a value
     * between them needs conversion, and Long.parseLong throws NumberFormatException on null or
     * non-numeric text.
     */
    private String baseId;
    private long courseId;
    private String courseName;
    private long createTime;
    /**
     * imgLogo, memberLogo and venueLogo are three separate strings. None falls back to another
     * when null.
     */
    private String imgLogo;
    private String memberAccount;
    private long memberId;
    private String memberNickname;
    private String recommendContent;
    private long recommendId;
    /**
     * recommendScore has no enforced range. 0 is both the default and a settable value, so an
     * unset score looks the same as a zero score.
     */
    private int recommendScore;

    /**
     * replyTime and createTime are independent longs, and nothing requires replyTime to come
     * later. Both are also unrelated to reply, so reply can be null while replyTime is nonzero, or
     * the reverse.
     */
    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * recommendType is an unrestricted int that defaults to 0.
     */
    private int recommendType;

    public String getVenueLogo() {
        return venueLogo;
    }

    public void setVenueLogo(String venueLogo) {
        this.venueLogo = venueLogo;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        this.memberLogo = memberLogo;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    private String reply;
    private String venueLogo;
    private String memberLogo;
    private String venueName;
    private long replyTime;


    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public long getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(long recommendId) {
        this.recommendId = recommendId;
    }

    public int getRecommendScore() {
        return recommendScore;
    }

    public void setRecommendScore(int recommendScore) {
        this.recommendScore = recommendScore;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }
}
