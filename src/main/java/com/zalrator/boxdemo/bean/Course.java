/*
 * Describes one course with its venue details and per-member fields, as a mutable serializable
 * record reached only through getters and setters. The field types are mixed: ids and orderNum are
 * longs, prices are doubles, and ages, counts and several flags are ints. Times, the course type
 * and isBuyCourse are Strings. Nothing is validated or derived, so the bean holds whatever
 * combination of values it is given.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived id changes whenever fields change, and older
 * serialized instances then fail to load.
 */
public class Course implements Serializable {
    private long baseId;
    /**
     * courseAgeMax and courseAgeMin are set independently, and nothing requires min <= max. Both
     * read 0 when unset, which looks like an age range of 0 to 0.
     */
    private int courseAgeMax;
    private int courseAgeMin;
    /**
     * courseArrangeTime, the lecture start and end times and createTime are Strings. Their format
     * is whatever the setter receives, so comparing or ordering them needs parsing by the caller.
     */
    private String courseArrangeTime;
    private int courseClassNumber;
    private int courseDelflag;
    /**
     * Prices are doubles and so are not exact in binary; 0.1 + 0.2 gives 0.30000000000000004.
     * Rounding for display is left to callers, and nothing ties courseDiscountPrice to
     * courseOriginalPrice.
     */
    private double courseDiscountPrice;
    private int courseDuration;
    private long courseId;
    private String courseIntroduce;
    private int courseIsexp;
    /**
     * The getter and setter repeat the field name exactly, so any name-based mapping has to use
     * courseLectureEndttime as spelled.
     */
    private String courseLectureEndttime;
    private String courseLectureStarttime;
    private String courseName;
    private int courseOnline;
    private String courseType;
    /**
     * This createTime is a String, while CommentRepayBean, CommentReplyBean, DynamicsBean and
     * EvaluationBean keep createTime as a long.
     */
    private String createTime;
    private String filePath;
    /**
     * isCollect is an int while isBuyCourse is a String, so callers must test these two fields
     * with different types.
     */
    private int isCollect;
    private long memberId;
    private String venueName;//场馆名称
    private double courseOriginalPrice;
    private String isBuyCourse;
    private String courseTypeName;
    private String venuePhone;

    /**
     * orderNum reads 0 until set, which cannot be told apart from an explicit 0.
     */
    private long orderNum;

    /**
     * venueType is an unrestricted int that defaults to 0.
     */
    private int venueType;


    public long getBaseId() {
        return baseId;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public int getCourseAgeMax() {
        return courseAgeMax;
    }

    public void setCourseAgeMax(int courseAgeMax) {
        this.courseAgeMax = courseAgeMax;
    }

    public int getCourseAgeMin() {
        return courseAgeMin;
    }

    public void setCourseAgeMin(int courseAgeMin) {
        this.courseAgeMin = courseAgeMin;
    }

    public String getCourseArrangeTime() {
        return courseArrangeTime;
    }

    public void setCourseArrangeTime(String courseArrangeTime) {
        this.courseArrangeTime = courseArrangeTime;
    }

    public int getCourseClassNumber() {
        return courseClassNumber;
    }

    public void setCourseClassNumber(int courseClassNumber) {
        this.courseClassNumber = courseClassNumber;
    }

    public int getCourseDelflag() {
        return courseDelflag;
    }

    public void setCourseDelflag(int courseDelflag) {
        this.courseDelflag = courseDelflag;
    }

    public double getCourseDiscountPrice() {
        return courseDiscountPrice;
    }

    public void setCourseDiscountPrice(double courseDiscountPrice) {
        this.courseDiscountPrice = courseDiscountPrice;
    }

    public int getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(int courseDuration) {
        this.courseDuration = courseDuration;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public int getCourseIsexp() {
        return courseIsexp;
    }

    public void setCourseIsexp(int courseIsexp) {
        this.courseIsexp = courseIsexp;
    }

    public String getCourseLectureEndttime() {
        return courseLectureEndttime;
    }

    public void setCourseLectureEndttime(String courseLectureEndttime) {
        this.courseLectureEndttime = courseLectureEndttime;
    }

    public String getCourseLectureStarttime() {
        return courseLectureStarttime;
    }

    public void setCourseLectureStarttime(String courseLectureStarttime) {
        this.courseLectureStarttime = courseLectureStarttime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseOnline() {
        return courseOnline;
    }

    public void setCourseOnline(int courseOnline) {
        this.courseOnline = courseOnline;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public double getCourseOriginalPrice() {
        return courseOriginalPrice;
    }

    public void setCourseOriginalPrice(double courseOriginalPrice) {
        this.courseOriginalPrice = courseOriginalPrice;
    }

    public String getIsBuyCourse() {
        return isBuyCourse;
    }

    public void setIsBuyCourse(String isBuyCourse) {
        this.isBuyCourse = isBuyCourse;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getVenuePhone() {
        return venuePhone;
    }

    public void setVenuePhone(String venuePhone) {
        this.venuePhone = venuePhone;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public int getVenueType() {
        return venueType;
    }

    public void setVenueType(int venueType) {
        this.venueType = venueType;
    }
}
