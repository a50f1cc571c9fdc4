/*
 * Carries one record keyed by dynamicRepayId, made of ids, reply text, display strings and two int
 * flags. Each field has a plain getter and setter with no checks and no cross-field rules. Unset
 * longs and ints read as 0 and unset strings as null, so an id of 0 cannot be told apart from one
 * never assigned.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the field set alters the derived id and
 * breaks reading instances serialized before the change.
 */
public class CommentReplyBean implements Serializable {

    private long commentDynamicId;
    /**
     * commentRepayDelflag and commentRepayOnline are plain ints with no enforced values, so
     * callers alone decide how each number is read.
     */
    private int commentRepayDelflag;
    private String commentRepayDetail;
    private String commentRepayHead;
    private String commentRepayName;
    private int commentRepayOnline;
    private long createTime;
    private long dynamicRepayId;
    /**
     * memberId and targetMemberId are independent. Nothing requires them to differ or to be set
     * together, and either stays 0 until assigned.
     */
    private long memberId;
    private long targetMemberId;

    public long getCommentDynamicId() {
        return commentDynamicId;
    }

    public void setCommentDynamicId(long commentDynamicId) {
        this.commentDynamicId = commentDynamicId;
    }

    public int getCommentRepayDelflag() {
        return commentRepayDelflag;
    }

    public void setCommentRepayDelflag(int commentRepayDelflag) {
        this.commentRepayDelflag = commentRepayDelflag;
    }

    public String getCommentRepayDetail() {
        return commentRepayDetail;
    }

    public void setCommentRepayDetail(String commentRepayDetail) {
        this.commentRepayDetail = commentRepayDetail;
    }

    public String getCommentRepayHead() {
        return commentRepayHead;
    }

    public void setCommentRepayHead(String commentRepayHead) {
        this.commentRepayHead = commentRepayHead;
    }

    public String getCommentRepayName() {
        return commentRepayName;
    }

    public void setCommentRepayName(String commentRepayName) {
        this.commentRepayName = commentRepayName;
    }

    public int getCommentRepayOnline() {
        return commentRepayOnline;
    }

    public void setCommentRepayOnline(int commentRepayOnline) {
        this.commentRepayOnline = commentRepayOnline;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDynamicRepayId() {
        return dynamicRepayId;
    }

    public void setDynamicRepayId(long dynamicRepayId) {
        this.dynamicRepayId = dynamicRepayId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getTargetMemberId() {
        return targetMemberId;
    }

    public void setTargetMemberId(long targetMemberId) {
        this.targetMemberId = targetMemberId;
    }
}
