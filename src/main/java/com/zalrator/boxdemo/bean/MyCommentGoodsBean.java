/*
 * Read-only, serializable record of one comment a member left on a product. It holds the product's
 * id, name and image, the chosen colour, quality and size, the comment id, text and time, the
 * commenter's name and avatar, a price, and the comment's picture URLs. It exposes getters only.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class MyCommentGoodsBean implements Serializable {
    /**
     * The colour, quality and size attributes together describe the variant of the product that
     * was commented on. Each is null when not filled.
     */
    private String attributeColor;
    private String attributeQuality;
    private String attributeSize;
    private String commodityCommentId;
    private String commodityId;
    private String commodityName;
    private String commodityUrl;
    private String createTime;
    private String memberLogo;
    private String memberName;
    /**
     * Picture URLs attached to the comment. This is null until filled, and the getter returns this
     * list object itself.
     */
    private List<String> picUrl;
    private String recommendContent;
    private String samePrice;

    public String getAttributeColor() {
        return attributeColor;
    }

    public String getAttributeQuality() {
        return attributeQuality;
    }

    public String getAttributeSize() {
        return attributeSize;
    }

    public String getCommodityCommentId() {
        return commodityCommentId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public String getMemberName() {
        return memberName;
    }

    public List<String> getPicUrl() {
        return picUrl;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public String getSamePrice() {
        return samePrice;
    }
}
