/*
 * Serializable bean for one comment on a post: its ids, text, author's head image and name, time,
 * praise and status flags, plus the replies as CommentDynamicRepayBean entries. Each field has a
 * plain getter and setter that store values unchanged.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{

    /**
     * Int counters and flags default to 0 when absent, so an unset commentDelflag reads as not
     * deleted and an unset commentOnline as off the shelf.
     */
    private int comment;//评论条数
    private int commentDelflag;//删除标志0.未删除1删除
    private String commentDetail;//评论的内容
    /**
     * Same name and type as commentDynamicId in CommentDynamicRepayBean.
     */
    private long commentDynamicId;//动态评论id
    private int commentOnline;//评论状态0下架/1上架
    /**
     * createTime is a long with no unit applied in this bean.
     */
    private long createTime;//时间
    private long dynamicId;//帖子ID
    /**
     * isPraise is an int rather than a boolean; the values it takes aren't set out in this class.
     */
    private int isPraise;//是否点赞
    private int praise;//评论点赞数
    /**
     * The reply bean is Serializable too, so serializing a comment also writes its replies when
     * the list implementation is serializable; the list is kept by reference and is null until
     * set.
     */
    private List<CommentDynamicRepayBean> dynamicCommentReplyList;//回复
    private long memberId;//会员ID
    private String commentHead;//评论人头像
    private String commentName;//评论人姓名

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getCommentDelflag() {
        return commentDelflag;
    }

    public void setCommentDelflag(int commentDelflag) {
        this.commentDelflag = commentDelflag;
    }

    public String getCommentDetail() {
        return commentDetail;
    }

    public void setCommentDetail(String commentDetail) {
        this.commentDetail = commentDetail;
    }

    public int getCommentOnline() {
        return commentOnline;
    }

    public void setCommentOnline(int commentOnline) {
        this.commentOnline = commentOnline;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public List<CommentDynamicRepayBean> getDynamicCommentReplyList() {
        return dynamicCommentReplyList;
    }

    public void setDynamicCommentReplyList(List<CommentDynamicRepayBean> dynamicCommentReplyList) {
        this.dynamicCommentReplyList = dynamicCommentReplyList;
    }

    public long getCommentDynamicId() {
        return commentDynamicId;
    }

    public void setCommentDynamicId(long commentDynamicId) {
        this.commentDynamicId = commentDynamicId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getCommentHead() {
        return commentHead;
    }

    public void setCommentHead(String commentHead) {
        this.commentHead = commentHead;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }
}
