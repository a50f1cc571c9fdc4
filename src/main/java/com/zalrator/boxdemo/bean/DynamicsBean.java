/*
 * Holds one dynamic entry: text, type and source codes, counts, issuer and venue ids, display
 * names and avatars, plus a list of attached WorkFileBean entries. Each field is read and written
 * through its own getter and setter, with no validation or derived values. The comment and
 * fileType fields are declared after the accessors that use them. Java allows this because field
 * order in a class body does not limit access from methods.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes fileDataList, so it succeeds only if the list and each
 * WorkFileBean in it are serializable. No serialVersionUID is declared, so a changed field set
 * breaks reading older data.
 */
public class DynamicsBean implements Serializable {
    /**
     * Starts as null, not an empty list, so code iterating it must check for null first.
     */
    private List<WorkFileBean> fileDataList;
    /**
     * commentAmount, praise and isPraise are independent ints. Setting one never updates another,
     * so keeping counts and flags in step is the caller's job.
     */
    private int commentAmount;
    private String createName;
    private long createTime;
    private long dynamicId;
    private String dynamicInfo;
    private int dynamicType;
    private long issuerId;
    private int praise;
    private String studentName;
    private long venueId;
    private int isPraise;
    private int isAttention;
    private String memberHead;//头像
    private String venueName;
    private String memberName;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    /**
     * An unrestricted int that reads 0 when unset. No values are enforced here.
     */
    private int comment;//是否可以评论
    private String fileType;//文件类型

    private String coachHead;
    private String coachName;


    /**
     * An unrestricted int that defaults to 0, like dynamicType.
     */
    private int dynamicSource;//动态来源

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's list.
     */
    public List<WorkFileBean> getFileDataList() {
      return fileDataList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setFileDataList(List<WorkFileBean> fileDataList) {
      this.fileDataList = fileDataList;
    }

    public int getCommentAmount() {
      return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
      this.commentAmount = commentAmount;
    }

    public String getCreateName() {
      return createName;
    }

    public void setCreateName(String createName) {
      this.createName = createName;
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

    public String getDynamicInfo() {
      return dynamicInfo;
    }

    public void setDynamicInfo(String dynamicInfo) {
      this.dynamicInfo = dynamicInfo;
    }

    public int getDynamicType() {
      return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
      this.dynamicType = dynamicType;
    }

    public long getIssuerId() {
      return issuerId;
    }

    public void setIssuerId(long issuerId) {
      this.issuerId = issuerId;
    }

    public int getPraise() {
      return praise;
    }

    public void setPraise(int praise) {
      this.praise = praise;
    }

    public String getStudentName() {
      return studentName;
    }

    public void setStudentName(String studentName) {
      this.studentName = studentName;
    }

    public long getVenueId() {
      return venueId;
    }

    public void setVenueId(long venueId) {
      this.venueId = venueId;
    }

    public int getIsPraise() {
      return isPraise;
    }

    public void setIsPraise(int isPraise) {
      this.isPraise = isPraise;
    }

    public int getIsAttention() {
      return isAttention;
    }

    public void setIsAttention(int isAttention) {
      this.isAttention = isAttention;
    }

    public String getMemberHead() {
      return memberHead;
    }

    public void setMemberHead(String memberHead) {
      this.memberHead = memberHead;
    }

    public String getVenueName() {
      return venueName;
    }

    public void setVenueName(String venueName) {
      this.venueName = venueName;
    }

    public String getCoachHead() {
      return coachHead;
    }

    public void setCoachHead(String coachHead) {
      this.coachHead = coachHead;
    }

    public String getCoachName() {
      return coachName;
    }

    public void setCoachName(String coachName) {
      this.coachName = coachName;
    }

    public String getMemberName() {
      return memberName;
    }

    public void setMemberName(String memberName) {
      this.memberName = memberName;
    }

    public int getDynamicSource() {
        return dynamicSource;
    }

    public void setDynamicSource(int dynamicSource) {
        this.dynamicSource = dynamicSource;
    }
}
