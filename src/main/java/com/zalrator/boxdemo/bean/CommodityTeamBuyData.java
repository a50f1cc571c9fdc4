/*
 * Read-only record of a team-buy offer held as strings: ids, names, prices, counts, score, end
 * time and the image detail, plus the list of TeamBuyMembers. Numbers such as teamBuyPrice,
 * samePrice and peopleNum stay text, so callers parse them before comparing or summing.
 * getTeamBuyMembers returns the stored list itself, which is null when absent.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityTeamBuyData implements Serializable {
    private String brandName;
    private String commentCount;
    private String commodityId;
    private String commodityImgsDetail;
    private String commodityName;
    private String endTime;
    private String peopleNum;
    private List<TeamBuyMembers> teamBuyMembers;
    private String teamBuyId;
    private String teamBuyPrice;
    /**
     * Sits beside teamBuyPrice, but nothing in this class relates the two prices or checks one
     * against the other.
     */
    private String samePrice;
    private String salesCount;
    private String score;

    public String getTeamBuyId() {
        return teamBuyId;
    }

    public String getTeamBuyPrice() {
        return teamBuyPrice;
    }

    public String getSamePrice() {
        return samePrice;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getScore() {
        return score;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityImgsDetail() {
        return commodityImgsDetail;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public List<TeamBuyMembers> getTeamBuyMembers() {
        return teamBuyMembers;
    }
}
