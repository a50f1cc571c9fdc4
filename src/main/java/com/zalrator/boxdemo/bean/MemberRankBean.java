/*
 * Holds a member's score, current level and next-level data as a serializable bean. Every value is
 * set from outside and read back unchanged. No method compares scores to level thresholds or picks
 * a rank.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MemberRankBean implements Serializable {
    /**
     * differenceValue is stored, not computed. It goes stale if scores or scoresLevelScores change
     * without it being reset.
     */
    private int differenceValue;
    private int maxLevelScores;
    private String memberAccount;
    /**
     * memberId and scoresLevelId are longs that default to 0 when unset.
     */
    private long memberId;
    /**
     * nextRankName is only text, and nothing checks it against scoresLevelName or any level order.
     */
    private String nextRankName;
    private int scores;
    private long scoresLevelId;
    private String scoresLevelName;
    /**
     * All the score fields are ints that default to 0.
     */
    private int scoresLevelScores;

    public int getDifferenceValue() {
        return differenceValue;
    }

    public void setDifferenceValue(int differenceValue) {
        this.differenceValue = differenceValue;
    }

    public int getMaxLevelScores() {
        return maxLevelScores;
    }

    public void setMaxLevelScores(int maxLevelScores) {
        this.maxLevelScores = maxLevelScores;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getNextRankName() {
        return nextRankName;
    }

    public void setNextRankName(String nextRankName) {
        this.nextRankName = nextRankName;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public long getScoresLevelId() {
        return scoresLevelId;
    }

    public void setScoresLevelId(long scoresLevelId) {
        this.scoresLevelId = scoresLevelId;
    }

    public String getScoresLevelName() {
        return scoresLevelName;
    }

    public void setScoresLevelName(String scoresLevelName) {
        this.scoresLevelName = scoresLevelName;
    }

    public int getScoresLevelScores() {
        return scoresLevelScores;
    }

    public void setScoresLevelScores(int scoresLevelScores) {
        this.scoresLevelScores = scoresLevelScores;
    }
}
