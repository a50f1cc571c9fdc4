package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    private String isAttention;
    private String memberHeadurl;
    private String memberId;
    private String memberNickname;
    private String relationCount;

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
}
