/*
 * Read-only, serializable entry for one member of a group purchase. It holds a leader marker, the
 * avatar URL and a member value, all as text.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class TeamBuyMembers implements Serializable {
    private String isHead;
    private String memberHeadurl;
    private String teamBuyMember;

    public String getIsHead() {
        return isHead;
    }

    public String getMemberHeadurl() {
        return memberHeadurl;
    }

    public String getTeamBuyMember() {
        return teamBuyMember;
    }
}
