/*
 * Carries exactly three fixed entries, each spread over a name field, a headLogo field and an id
 * field sharing the suffix One, Two or Three. There is no list, so the slot number is part of each
 * accessor name. Adding a fourth entry means adding three more fields and six more methods.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MasterDataDTO implements Serializable {
    /**
     * The three field groups run in parallel: newsMasterNameTwo, headLogoTwo and newsMasterIdTwo
     * describe the same entry. Nothing enforces that all three are set together, so a slot can be
     * partly null.
     */
    private String newsMasterNameOne;
    private String newsMasterNameTwo;
    private String newsMasterNameThree;
    private String headLogoOne;
    private String headLogoTwo;
    private String headLogoThree;
    /**
     * The ids are Strings and are matched as text.
     */
    private String newsMasterIdOne;
    private String newsMasterIdTwo;
    private String newsMasterIdThree;

    public String getNewsMasterNameOne() {
        return newsMasterNameOne;
    }

    public void setNewsMasterNameOne(String newsMasterNameOne) {
        this.newsMasterNameOne = newsMasterNameOne;
    }

    public String getNewsMasterNameTwo() {
        return newsMasterNameTwo;
    }

    public void setNewsMasterNameTwo(String newsMasterNameTwo) {
        this.newsMasterNameTwo = newsMasterNameTwo;
    }

    public String getNewsMasterNameThree() {
        return newsMasterNameThree;
    }

    public void setNewsMasterNameThree(String newsMasterNameThree) {
        this.newsMasterNameThree = newsMasterNameThree;
    }

    public String getHeadLogoOne() {
        return headLogoOne;
    }

    public void setHeadLogoOne(String headLogoOne) {
        this.headLogoOne = headLogoOne;
    }

    public String getHeadLogoTwo() {
        return headLogoTwo;
    }

    public void setHeadLogoTwo(String headLogoTwo) {
        this.headLogoTwo = headLogoTwo;
    }

    public String getHeadLogoThree() {
        return headLogoThree;
    }

    public void setHeadLogoThree(String headLogoThree) {
        this.headLogoThree = headLogoThree;
    }

    public String getNewsMasterIdOne() {
        return newsMasterIdOne;
    }

    public void setNewsMasterIdOne(String newsMasterIdOne) {
        this.newsMasterIdOne = newsMasterIdOne;
    }

    public String getNewsMasterIdTwo() {
        return newsMasterIdTwo;
    }

    public void setNewsMasterIdTwo(String newsMasterIdTwo) {
        this.newsMasterIdTwo = newsMasterIdTwo;
    }

    public String getNewsMasterIdThree() {
        return newsMasterIdThree;
    }

    public void setNewsMasterIdThree(String newsMasterIdThree) {
        this.newsMasterIdThree = newsMasterIdThree;
    }
}
