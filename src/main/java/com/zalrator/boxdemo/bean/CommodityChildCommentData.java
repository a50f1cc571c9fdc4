/*
 * Read-only comment entry: the member's logo and nickname, the text, creation time, an attribute
 * name, image URLs in commodityUrl and nested CommentChilds entries. Both list getters return the
 * stored lists themselves, null when absent, and any change a caller makes to them changes this
 * object.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityChildCommentData implements Serializable {
    private String attributeName;
    private List<CommentChilds> childs;
    private List<String> commodityUrl;
    private String createTime;
    private String memberLogo;
    private String memberNickname;
    private String recommendContent;

    public String getAttributeName() {
        return attributeName;
    }

    public List<CommentChilds> getChilds() {
        return childs;
    }

    public List<String> getCommodityUrl() {
        return commodityUrl;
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

    public String getRecommendContent() {
        return recommendContent;
    }
}
