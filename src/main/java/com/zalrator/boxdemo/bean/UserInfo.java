/*
 * Read-only, serializable snapshot of a member. It holds identity, profile text, check, contract
 * and auth states, and a range of counters. The counters and points are primitive ints, so they
 * read 0 when missing. The text fields stay null instead. No setters exist, so an updated profile
 * means a new instance.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * The logged-in member as stored at login (preference "userInfo") and as returned in baseInfo.
 */
public class UserInfo implements Serializable {
    private String memberId;
    private String memberAccount;
    private String invitationCode;
    private String headImage;
    /**
     * Check state kept as text, while the auth state further down is an int. Compare each with its
     * own type.
     */
    private String checkStatus;
    private int isContract;
    /**
     * Region ids held together in one String. This class does not split or parse them.
     */
    private String regionIds;
    private String nickName;
    private String introduction;
    private String sex;
    private String birthday;
    private String address;
    private String school;
    private String levelName;
    private int authStatus;
    private String realName;
    private int attentionCount;
    private int fansCount;
    private int praisedCount;
    private int dynamicCount;
    /**
     * Unread count as an int. It defaults to 0 when absent, so a missing value cannot be told
     * apart from a real zero.
     */
    private int unreadCount;
    private int undoneTaskCount;
    /**
     * There are two separate point balances, venuePoints and platformPoints. They are never
     * combined here.
     */
    private int venuePoints;
    private int platformPoints;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public int getIsContract() {
        return isContract;
    }

    public String getRegionIds() {
        return regionIds;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getSchool() {
        return school;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getRealName() {
        return realName;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUndoneTaskCount() {
        return undoneTaskCount;
    }

    public int getVenuePoints() {
        return venuePoints;
    }

    public int getPlatformPoints() {
        return platformPoints;
    }
}
