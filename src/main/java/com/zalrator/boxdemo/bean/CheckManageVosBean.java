/*
 * Serializable bean with a check id and, per the field comments, a basic score, pre-class reward,
 * class time, class and venue names, review text, reward status and the student's head image and
 * name. Each field has a plain getter and setter that store and return values unchanged.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CheckManageVosBean implements Serializable{

    /**
     * basicScore defaults to 0 when not set.
     */
    private int basicScore;//基础分数
    private String beginClassReward;//课前奖励
    /**
     * checkId is a String, unlike the long ids of the comment beans.
     */
    private String checkId;
    /**
     * Class time is kept as a String; no date parsing happens in this bean.
     */
    private String classBeginTime;//上课时间
    private String className;//班级名称
    private String codeName;//场馆名称
    private String commentsOnTime;//点评
    /**
     * isStatus and rewardStatus are bare ints defaulting to 0; the class defines no constants for
     * their values.
     */
    private int isStatus;
    private int rewardStatus;//获取奖励状态
    private String studentHead;//学生头像
    private String studentName;//学生姓名

    public int getBasicScore() {
        return basicScore;
    }

    public void setBasicScore(int basicScore) {
        this.basicScore = basicScore;
    }

    public String getBeginClassReward() {
        return beginClassReward;
    }

    public void setBeginClassReward(String beginClassReward) {
        this.beginClassReward = beginClassReward;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getClassBeginTime() {
        return classBeginTime;
    }

    public void setClassBeginTime(String classBeginTime) {
        this.classBeginTime = classBeginTime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public String getStudentHead() {
        return studentHead;
    }

    public void setStudentHead(String studentHead) {
        this.studentHead = studentHead;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCommentsOnTime() {
        return commentsOnTime;
    }

    public void setCommentsOnTime(String commentsOnTime) {
        this.commentsOnTime = commentsOnTime;
    }
}
