/*
 * Serializable profile of a member as shown to others. It holds the avatar URL, id, nickname,
 * account, area, school, address, age, short introduction and several counts. All counts are
 * Strings and must be parsed before arithmetic. Only the follow flag can be changed after filling,
 * through its setter.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    /**
     * Follow flag held as text. It is the only field with a setter, so a follow or unfollow can be
     * shown by changing just this value.
     */
    private String isAttention;
    private String memberHeadurl;
    private String memberId;
    private String memberNickname;
    private String relationCount;
    private String areaName;
    private String videoCount;
    private String praiseCount;
    private String memberAccount;
    private String memberBriefIntroduction;
    private String memberSchool;
    private String memberAddress;
    private String memberAge;
    /**
     * This is not touched by setIsAttention, so after a local follow change the caller must adjust
     * the count or reload the member.
     */
    private String attentionCount;
    /**
     * Fan total as a String. Like the other counts here it is not kept in step with isAttention.
     */
    private String fansCount;

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getMemberHeadurl() {
        return memberHeadurl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getRelationCount() {
        return relationCount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public String getMemberBriefIntroduction() {
        return memberBriefIntroduction;
    }

    public String getMemberSchool() {
        return memberSchool;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public String getMemberAge() {
        return memberAge;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getFansCount() {
        return fansCount;
    }
}
