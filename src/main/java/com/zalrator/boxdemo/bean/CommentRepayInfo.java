/*
 * Read-only record of a boxingVideoCommentRepayDetail text, a creation time and a member's logo
 * and nickname; all are strings kept as received, so any time formatting falls to the caller.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CommentRepayInfo implements Serializable {
    private String boxingVideoCommentRepayDetail;
    private String createTime;
    private String memberLogo;
    private String memberNickname;

    public String getBoxingVideoCommentRepayDetail() {
        return boxingVideoCommentRepayDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public String getMemberNickname() {
        return memberNickname;
    }
}
