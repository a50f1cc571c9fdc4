/*
 * Gathers many separate payload parts under one object: venue info, course and coach details,
 * order and refund details, invites, evaluations, banners and several lists wrapped in ListData.
 * Each field is independent and none is set by another, so any getter returns null until its own
 * setter runs. Getters return the stored object or list itself, so changing a returned list
 * changes the one held here. Java serialization of an instance also walks every non-null field, so
 * it throws NotSerializableException if any referenced object or List implementation is not
 * serializable.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class VenusData implements Serializable {

    /**
     * Fields typed ListData and fields typed List are distinct shapes. Changing one to the other
     * changes what its getter returns to every caller.
     */
    private ListData<InviteBean> bVenueInvites;
    private ContractBean contractInfo;
    private ListData<EvaluationBean> courseRecommend;
    private EvaluationBean recommendInfo;
    private ListData<EvaluationBean> courseUserRecommend;
    private InviteBean inviteInfo;
    /**
     * The field name starts with a capital letter, which lets the setter below assign it without
     * this.
     */
    private CoachData Details;
    private RefundBean fundDetails;
    private VenueOrder orderDetails;
    /**
     * orderId and totalPrice are text, so totalPrice must be parsed before any arithmetic.
     */
    private String orderId;
    private String totalPrice;
    private Course courseInfo;
    /**
     * venueInfo and venueIntroduce share the VenueInfo type but are separate fields, so setting
     * one leaves the other unchanged.
     */
    private VenueInfo venueInfo;
    private VenueInfo venueIntroduce;
    private ListData<Course> courseList;
    private ListData<VenueBean> venueData;
    /**
     * bannerVideoAndImg and courseFileList share one element type but are filled independently.
     */
    private List<VenueBannerBean> bannerVideoAndImg;
    private List<VenueBannerBean> courseFileList;
    /**
     * Holds plain strings, one per entry, with no wrapper type.
     */
    private List<String> courseServeList;
    private List<CourseTypeVos> courseTypeVos;
    private ListData<CoachData> masterInfoList;
    private ListData<VenueOrder> userCourseOrder;

    public List<CourseTypeVos> getCourseTypeVos() {
        return courseTypeVos;
    }

    public void setCourseTypeVos(List<CourseTypeVos> courseTypeVos) {
        this.courseTypeVos = courseTypeVos;
    }

    public VenueInfo getVenueInfo() {
        return venueInfo;
    }

    public void setVenueInfo(VenueInfo venueInfo) {
        this.venueInfo = venueInfo;
    }

    public VenueInfo getVenueIntroduce() {
        return venueIntroduce;
    }

    public void setVenueIntroduce(VenueInfo venueIntroduce) {
        this.venueIntroduce = venueIntroduce;
    }

    public ListData<Course> getCourseList() {
        return courseList;
    }

    public List<VenueBannerBean> getBannerVideoAndImg() {
        return bannerVideoAndImg;
    }

    public void setBannerVideoAndImg(List<VenueBannerBean> bannerVideoAndImg) {
        this.bannerVideoAndImg = bannerVideoAndImg;
    }

    public void setCourseList(ListData<Course> courseList) {
        this.courseList = courseList;
    }

    public ListData<VenueBean> getVenueData() {
        return venueData;
    }

    public void setVenueData(ListData<VenueBean> venueData) {
        this.venueData = venueData;
    }

    public Course getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(Course courseInfo) {
        this.courseInfo = courseInfo;
    }

    public List<String> getCourseServeList() {
        return courseServeList;
    }

    public void setCourseServeList(List<String> courseServeList) {
        this.courseServeList = courseServeList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<VenueBannerBean> getCourseFileList() {
        return courseFileList;
    }

    public void setCourseFileList(List<VenueBannerBean> courseFileList) {
        this.courseFileList = courseFileList;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public VenueOrder getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(VenueOrder orderDetails) {
        this.orderDetails = orderDetails;
    }

    public ListData<VenueOrder> getUserCourseOrder() {
        return userCourseOrder;
    }

    public void setUserCourseOrder(ListData<VenueOrder> userCourseOrder) {
        this.userCourseOrder = userCourseOrder;
    }

    public RefundBean getFundDetails() {
        return fundDetails;
    }

    public void setFundDetails(RefundBean fundDetails) {
        this.fundDetails = fundDetails;
    }

    public InviteBean getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(InviteBean inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public ListData<InviteBean> getbVenueInvites() {
        return bVenueInvites;
    }

    public void setbVenueInvites(ListData<InviteBean> bVenueInvites) {
        this.bVenueInvites = bVenueInvites;
    }

    public ListData<CoachData> getMasterInfoList() {
        return masterInfoList;
    }

    public void setMasterInfoList(ListData<CoachData> masterInfoList) {
        this.masterInfoList = masterInfoList;
    }

    /**
     * Reads the capitalised Details field and returns null until setDetails runs.
     */
    public CoachData getDetails() {
        return Details;
    }

    /**
     * No this. is needed here because the parameter is details and the field is Details, so the
     * names differ.
     */
    public void setDetails(CoachData details) {
        Details = details;
    }

    public ListData<EvaluationBean> getCourseUserRecommend() {
        return courseUserRecommend;
    }

    public void setCourseUserRecommend(ListData<EvaluationBean> courseUserRecommend) {
        this.courseUserRecommend = courseUserRecommend;
    }

    public ContractBean getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractBean contractInfo) {
        this.contractInfo = contractInfo;
    }

    public ListData<EvaluationBean> getCourseRecommend() {
        return courseRecommend;
    }

    public void setCourseRecommend(ListData<EvaluationBean> courseRecommend) {
        this.courseRecommend = courseRecommend;
    }

    /**
     * Only a getter is declared for recommendInfo, so on a new instance it stays null as far as
     * this class's methods go.
     */
    public EvaluationBean getRecommendInfo() {
        return recommendInfo;
    }
}
