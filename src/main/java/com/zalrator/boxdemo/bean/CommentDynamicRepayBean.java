/*
 * Serializable bean for one reply to a comment: the comment id it belongs to, its own id, text,
 * author head image and name, author and target member ids, creation time, and delete and online
 * flags. Each field has a plain getter and setter that store values unchanged.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CommentDynamicRepayBean implements Serializable{

    /**
     * Shares name and long type with commentDynamicId in CommentBean, the bean that carries these
     * replies in a list.
     */
    private long commentDynamicId;//评论ID
    /**
     * Defaults to 0 when unset, which per its comment means not deleted.
     */
    private int commentRepayDelflag;//删除标志0.未删除1删除
    private String commentRepayDetail;//评论内容
    private String commentRepayHead;//评论人头像
    private String commentRepayName;//评论人姓名
    /**
     * An int like commentOnline in CommentBean; 0 until set.
     */
    private int commentRepayOnline;//上架状态
    /**
     * A long with no unit applied here; 0 until set.
     */
    private long createTime;//创建时间
    private long dynamicRepayId;//回复评论ID
    private long memberId;//会员ID
    /**
     * memberId and targetMemberId are separate longs, so a reply records both its author and the
     * member it targets.
     */
    private long targetMemberId;//目标会员ID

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
