/*
 * Wraps one recommendContent string; CommodityChildCommentData keeps a list of these.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CommentChilds implements Serializable {
    private String recommendContent;

    public String getRecommendContent() {
        return recommendContent;
    }
}
