package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A member of the user's team: level 1 was invited by the user, level 2 by one of those.
 */
public class TeamBean implements Serializable {
    private String memberId;
    private String nickName;
    private String memberAccount;
    private int level;
    private String createTime;

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public int getLevel() {
        return level;
    }

    public String getCreateTime() {
        return createTime;
    }
}
