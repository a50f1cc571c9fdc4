/*
 * Carries one course order: the course, venue and base it belongs to, the buyer, quantity, prices,
 * status flags, times, payment details, a verification code and the venue's location. Every field
 * is stored as set through plain accessors. Nothing here computes one value from another, so
 * orderPriceRealPay is never derived from unitPrice and buyNumber. Prices come in two forms:
 * courseDiscountPrice and courseOriginalPrice are Strings, while orderPriceRealPay and unitPrice
 * are doubles. Serializable, so an order can pass whole through Java object serialization.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueOrder implements Serializable {
    private long baseId;
    private String baseName;
    private String buyMemberPhone;
    /**
     * An int quantity that reads 0 until set. It is not checked against any price.
     */
    private int buyNumber;
    /**
     * Prices kept as text must be parsed before they can be compared with the double fields. For
     * example, "12.50" becomes 12.5 only after Double.parseDouble.
     */
    private String courseDiscountPrice;
    private long courseId;
    private String courseName;
    private String courseOriginalPrice;
    private int isEvaluate;
    private String orderId;
    /**
     * A double, so sums of several prices may carry binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display.
     */
    private double orderPriceRealPay;
    /**
     * orderStatus, isEvaluate, isValidity and payType are raw int codes with no named values here,
     * and all read 0 until set.
     */
    private int orderStatus;
    /**
     * orderTime, orderTimeValidity and payTime are kept as text and never parsed here, so
     * comparing them as times needs parsing first.
     */
    private String orderTime;
    private String orderTimeValidity;
    private String coursePic;
    private double unitPrice;
    /**
     * Stored as given, with no format check.
     */
    private String verificationCode;
    private String venueDetailedAddress;
    private String venuePhone;

    private int isValidity;
    /**
     * Coordinates are Strings, so they must be parsed to numbers before any distance or map
     * calculation. A null value fails at that parse.
     */
    private String latitude;
    private String longitude;
    private String payTime;

    private int payType;
    private String serviceId;

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getBuyMemberPhone() {
        return buyMemberPhone;
    }

    public void setBuyMemberPhone(String buyMemberPhone) {
        this.buyMemberPhone = buyMemberPhone;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getCourseDiscountPrice() {
        return courseDiscountPrice;
    }

    public void setCourseDiscountPrice(String courseDiscountPrice) {
        this.courseDiscountPrice = courseDiscountPrice;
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

    public String getCourseOriginalPrice() {
        return courseOriginalPrice;
    }

    public void setCourseOriginalPrice(String courseOriginalPrice) {
        this.courseOriginalPrice = courseOriginalPrice;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderPriceRealPay() {
        return orderPriceRealPay;
    }

    public void setOrderPriceRealPay(double orderPriceRealPay) {
        this.orderPriceRealPay = orderPriceRealPay;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTimeValidity() {
        return orderTimeValidity;
    }

    public void setOrderTimeValidity(String orderTimeValidity) {
        this.orderTimeValidity = orderTimeValidity;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * The baseId accessors sit apart from the other accessors but behave like all the rest.
     */
    public long getBaseId() {
        return baseId;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public int getIsValidity() {
        return isValidity;
    }

    public void setIsValidity(int isValidity) {
        this.isValidity = isValidity;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getVenueDetailedAddress() {
        return venueDetailedAddress;
    }

    public void setVenueDetailedAddress(String venueDetailedAddress) {
        this.venueDetailedAddress = venueDetailedAddress;
    }

    public String getVenuePhone() {
        return venuePhone;
    }

    public void setVenuePhone(String venuePhone) {
        this.venuePhone = venuePhone;
    }

    /**
     * serviceId is text, unlike the long courseId and baseId.
     */
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
