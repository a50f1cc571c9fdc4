/*
 * Adds order fields on top of OrderInfo: status, money, receiver, time, courier, team-buy and
 * after-sale values, all strings, plus the int couponCount and the OrderDetail lines. Status codes
 * are compared with equals and amounts parsed before sums, since nothing here converts them.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods order (or the preview of one): amounts in yuan, the receiver, the times (ms) and
 * its goods. orderStatus: 0 cancelled, 1 to pay, 2 to ship, 3 shipped, 4 to review, 5 completed.
 * An after-sale adds serviceType (1 return and refund, 3 refund only), afterSaleStatus (2 waits
 * for the return waybill) and afterSaleName. The preview also gives integral (points held) and
 * couponCount (usable coupons).
 */
public class GoodsOrderBean extends OrderInfo implements Serializable {
    /**
     * Compare the code with equals on the string; statusName is separate display text, and nothing
     * here keeps it in step with the code.
     */
    private String orderStatus;
    private String statusName;
    private String goodsTotal;
    private String freight;
    private String couponPrice;
    private String integralPrice;
    /**
     * Stored as received; this class does not compute it from goodsTotal, freight, couponPrice or
     * integralPrice.
     */
    private String realPrice;
    private String goodsCount;
    private String addressId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * A millisecond string; parse it to long before formatting. payTime, sendTime and finishTime
     * take the same form and are null when absent.
     */
    private String createTime;
    private String payTime;
    private String sendTime;
    private String finishTime;
    private String expressName;
    private String expressNo;
    private String teamBuyId;
    /**
     * Null on orders without an after-sale, so guard before calling equals on it, or write
     * "1".equals(serviceType).
     */
    private String serviceType;
    private String afterSaleStatus;
    private String afterSaleName;
    private String merchantPhone;
    /**
     * As text; parse before any arithmetic.
     */
    private String integral;
    /**
     * An int, so a response without it reads 0, the same value as having no usable coupons.
     */
    private int couponCount;
    /**
     * Returned as stored, not copied; null when absent, so guard before iterating.
     */
    private List<OrderDetail> orderDetails;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getGoodsTotal() {
        return goodsTotal;
    }

    public String getFreight() {
        return freight;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getTeamBuyId() {
        return teamBuyId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public String getAfterSaleName() {
        return afterSaleName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getIntegral() {
        return integral;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }
}
