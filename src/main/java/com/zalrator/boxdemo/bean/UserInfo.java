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
    private String checkStatus;
    private int isContract;
    private String regionIds;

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
}
