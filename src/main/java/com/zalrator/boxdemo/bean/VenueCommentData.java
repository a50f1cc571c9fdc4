/*
 * Serializable comment record: its text, grade and time kept as strings, plus the commenting
 * member's name and head logo, all read through getters and never assigned by the class itself.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueCommentData implements Serializable {
    private String commentContent;
    private String commentGrade;
    private String commentTime;
    private String memberHeadLogo;
    private String memberName;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getMemberHeadLogo() {
        return memberHeadLogo;
    }

    public String getMemberName() {
        return memberName;
    }
}
