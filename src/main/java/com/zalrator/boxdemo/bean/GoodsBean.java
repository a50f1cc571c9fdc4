/*
 * Goods record read through getters; setIsCollect is its only writer, so the collect flag is the
 * one field that can change on an existing instance. Lists come back as the stored objects, not
 * copies, and are null whenever an answer omits them.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop goods as the stand-in server's goods lists and detail give it. Prices are yuan
 * strings; isTeam/isNew/isCollect are "1" or "0". The detail fields are only in commodityDetail's
 * answer: skus (attributeId, colour, size, material, commodityCount = stock), the open teams,
 * the latest reviews and commentCounts for the four review filters (all, good, medium/bad, pictures).
 */
public class GoodsBean implements Serializable {
    private String commodityId;
    private String commodityName;
    private String commodityPicUrl;
    /**
     * Prices are text, so compare them only after parsing: as strings "9.9" sorts after "10"
     * because '9' is greater than '1'.
     */
    private String samePrice;
    private String originalPrice;
    private String teamBuyPrice;
    private String peopleNum;
    private String isTeam;
    private String isNew;
    private String salesCount;
    private String commentCount;
    /**
     * Text as received; nothing here parses it or checks its range.
     */
    private String praiseRate;
    private String isCollect;
    private List<String> imgs;
    private String commodityDetail;
    /**
     * Shares the CommodityTeamBuyData element type with teamList, so only the field, not the type,
     * tells the two lists apart.
     */
    private List<CommodityTeamBuyData> parameterList;
    private ColorSizeAttrData attrs;
    private List<CommodityData> skus;
    /**
     * Primitive int that reads 0 when absent; nothing ties it to teamList's size, so the two can
     * differ.
     */
    private int teamCount;
    private List<CommodityTeamBuyData> teamList;
    private List<CommodityChildCommentData> comments;
    /**
     * Read by position, one entry per filter; a null or short list fails on index access, so check
     * its size before reading index 3.
     */
    private List<Integer> commentCounts;
    private List<String> buyerNews;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public String getSamePrice() {
        return samePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTeamBuyPrice() {
        return teamBuyPrice;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getIsTeam() {
        return isTeam;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCommodityDetail() {
        return commodityDetail;
    }

    public List<CommodityTeamBuyData> getParameterList() {
        return parameterList;
    }

    public ColorSizeAttrData getAttrs() {
        return attrs;
    }

    public List<CommodityData> getSkus() {
        return skus;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public List<CommodityTeamBuyData> getTeamList() {
        return teamList;
    }

    public List<CommodityChildCommentData> getComments() {
        return comments;
    }

    public List<Integer> getCommentCounts() {
        return commentCounts;
    }

    public List<String> getBuyerNews() {
        return buyerNews;
    }

    /**
     * Stores any string given; the class does not limit it to "1" or "0".
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
