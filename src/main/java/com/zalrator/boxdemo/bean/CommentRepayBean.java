/*
 * Holds one reply record as plain mutable state: each field is private and reached only through
 * its own getter and setter. There is no validation, no derived value and no required call order.
 * Unset numbers read as 0 and unset strings as null.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field therefore makes previously serialized instances fail to deserialize.
 */
public class CommentRepayBean implements Serializable {
    private long createTime;
    /**
     * Stored as an int rather than a boolean, so any value can be set; nothing here limits it to 0
     * or 1.
     */
    private int isAttention;
    private long memberId;
    private String memberName;
    private long newsCommentId;
    private String newsCommentRepayDetail;
    private long newsCommentRepayId;
    private String memberLogo;//头像地址

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getNewsCommentId() {
        return newsCommentId;
    }

    public void setNewsCommentId(long newsCommentId) {
        this.newsCommentId = newsCommentId;
    }

    public String getNewsCommentRepayDetail() {
        return newsCommentRepayDetail;
    }

    public void setNewsCommentRepayDetail(String newsCommentRepayDetail) {
        this.newsCommentRepayDetail = newsCommentRepayDetail;
    }

    public long getNewsCommentRepayId() {
        return newsCommentRepayId;
    }

    public void setNewsCommentRepayId(long newsCommentRepayId) {
        this.newsCommentRepayId = newsCommentRepayId;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        this.memberLogo = memberLogo;
    }
}
