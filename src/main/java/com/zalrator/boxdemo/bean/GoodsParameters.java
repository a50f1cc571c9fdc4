/*
 * Holds one product's descriptive parameters as a serializable value object with no logic. Every
 * field is a String or a list of Strings, set and read through plain accessors. Nothing validates
 * or links the fields, so an unset field reads as null.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品参数
 */
public class GoodsParameters implements Serializable {
    private String appearMarketTime; //投放时间
    private String applicablePeople;//适用人群
    private String brandName;//品牌
    /**
     * Colors and sizes are kept as lists. The getter and setter both pass the same list object, so
     * a caller that changes the returned list changes this bean too.
     */
    private List<String> colorNames;//颜色
    /**
     * The ids here are text, not numbers, so they must be compared with equals rather than by
     * numeric value.
     */
    private String commodityId;
    private String commodityParametersId;
    private String commodityQuality;//材质
    /**
     * marketSameType and merchantCode have no comment or logic, and they pass through unchanged.
     */
    private String marketSameType;
    private String merchantCode;
    private List<String> sizeNames;//尺码

    public String getAppearMarketTime() {
        return appearMarketTime;
    }

    public void setAppearMarketTime(String appearMarketTime) {
        this.appearMarketTime = appearMarketTime;
    }

    public String getApplicablePeople() {
        return applicablePeople;
    }

    public void setApplicablePeople(String applicablePeople) {
        this.applicablePeople = applicablePeople;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<String> getColorNames() {
        return colorNames;
    }

    public void setColorNames(List<String> colorNames) {
        this.colorNames = colorNames;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityParametersId() {
        return commodityParametersId;
    }

    public void setCommodityParametersId(String commodityParametersId) {
        this.commodityParametersId = commodityParametersId;
    }

    public String getCommodityQuality() {
        return commodityQuality;
    }

    public void setCommodityQuality(String commodityQuality) {
        this.commodityQuality = commodityQuality;
    }

    public List<String> getSizeNames() {
        return sizeNames;
    }

    public void setSizeNames(List<String> sizeNames) {
        this.sizeNames = sizeNames;
    }

    public String getMarketSameType() {
        return marketSameType;
    }

    public void setMarketSameType(String marketSameType) {
        this.marketSameType = marketSameType;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
