/*
 * Gathers one commodity line's display, cart, order, brand and pricing data into a mutable
 * serializable record, read and written only through getters and setters. Every field except
 * isCheck is a String, including ids, counts and prices. The bean therefore does no parsing,
 * arithmetic or validation and hands back exactly the text it was given. Unset fields read as null
 * and isCheck reads as false.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any field changes the derived
 * id and makes older serialized instances unreadable.
 */
public class CommodityData implements Serializable {
    private String commodityPicUrl;

    /**
     * memberId is a String here, unlike the long memberId in the other beans. It compares by text,
     * so "007" and "7" are different values.
     */
    private String memberId;
    private String commodityUrl;

    private String orderNumber;//订单号

    private String commodityId; //商品唯一标识
    private String commodityName; //商品名
    private String commodityNum; //商品编号
    private String attributeId; //商品的style唯一标识
    private String attributeName; //商品style名称
    private String attributeSize; //商品style尺寸
    private String attributeColor; //商品style颜色
    private String attributeQuality; //商品style材质
    private String cartId; //购物车主键
    /**
     * commodityCount is text, so a caller needing a number must parse it. Integer.parseInt throws
     * NumberFormatException on null or on input such as "2.0".
     */
    private String commodityCount; //购物车商品数量
    private String shelfStatus; //上架状态
    /**
     * samePrice, seckillPrice and teamBuyPrice sit side by side with no rule choosing among them.
     * Each may be null independently, and none is checked against the others.
     */
    private String samePrice; //一口价
    private String seckillPrice; //秒杀价
    private String teamBuyId; //拼团唯一标识
    private String teamBuyPrice; //拼团价格

    private String priceUnit;//单位
    private String brandId;//品牌 id

    /**
     * isEvaluate and isService are Strings, so any text is accepted. How a value maps to yes or no
     * is left entirely to callers.
     */
    private String isEvaluate;//是否评论
    private String isService;//是否售后
    /**
     * The only primitive field, so it starts as false rather than null and is never part of any
     * String-based check in this class.
     */
    private boolean isCheck;
    private String brandName;//品牌名称


    public String getTeamBuyId() {
      return teamBuyId;
    }

    public void setTeamBuyId(String teamBuyId) {
      this.teamBuyId = teamBuyId;
    }

    public String getIsEvaluate() {
      return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
      this.isEvaluate = isEvaluate;
    }

    public String getIsService() {
      return isService;
    }

    public void setIsService(String isService) {
      this.isService = isService;
    }

    public String getBrandId() {
      return brandId;
    }

    public void setBrandId(String brandId) {
      this.brandId = brandId;
    }

    public String getPriceUnit() {
      return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
      this.priceUnit = priceUnit;
    }

    public String getAttributeName() {
      return attributeName;
    }

    public void setAttributeName(String attributeName) {
      this.attributeName = attributeName;
    }

    public String getBrandName() {
      return brandName;
    }

    public void setBrandName(String brandName) {
      this.brandName = brandName;
    }

    public String getCommodityPicUrl() {
      return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
      this.commodityPicUrl = commodityPicUrl;
    }

    /**
     * The boolean accessor names make accessor-based bean tools see a property called check, while
     * field-based mappers see the field name isCheck.
     */
    public boolean isCheck() {
      return isCheck;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }

    public String getAttributeColor() {
      return attributeColor;
    }

    public void setAttributeColor(String attributeColor) {
      this.attributeColor = attributeColor;
    }

    public String getAttributeId() {
      return attributeId;
    }

    public void setAttributeId(String attributeId) {
      this.attributeId = attributeId;
    }

    public String getAttributeQuality() {
      return attributeQuality;
    }

    public void setAttributeQuality(String attributeQuality) {
      this.attributeQuality = attributeQuality;
    }

    public String getAttributeSize() {
      return attributeSize;
    }

    public void setAttributeSize(String attributeSize) {
      this.attributeSize = attributeSize;
    }

    public String getCartId() {
      return cartId;
    }

    public void setCartId(String cartId) {
      this.cartId = cartId;
    }

    public String getCommodityCount() {
      return commodityCount;
    }

    public void setCommodityCount(String commodityCount) {
      this.commodityCount = commodityCount;
    }

    public String getCommodityNum() {
      return commodityNum;
    }

    public void setCommodityNum(String commodityNum) {
      this.commodityNum = commodityNum;
    }

    public String getMemberId() {
      return memberId;
    }

    public void setMemberId(String memberId) {
      this.memberId = memberId;
    }

    public String getSamePrice() {
      return samePrice;
    }

    public void setSamePrice(String samePrice) {
      this.samePrice = samePrice;
    }

    public String getSeckillPrice() {
      return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
      this.seckillPrice = seckillPrice;
    }

    public String getShelfStatus() {
      return shelfStatus;
    }

    public void setShelfStatus(String shelfStatus) {
      this.shelfStatus = shelfStatus;
    }

    public String getTeamBuyPrice() {
      return teamBuyPrice;
    }

    public void setTeamBuyPrice(String teamBuyPrice) {
      this.teamBuyPrice = teamBuyPrice;
    }

    public String getCommodityId() {
      return commodityId;
    }

    public void setCommodityId(String commodityId) {
      this.commodityId = commodityId;
    }

    public String getCommodityName() {
      return commodityName;
    }

    public void setCommodityName(String commodityName) {
      this.commodityName = commodityName;
    }

    public String getCommodityUrl() {
      return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
      this.commodityUrl = commodityUrl;
    }

    public String getOrderNumber() {
      return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
      this.orderNumber = orderNumber;
    }
}
