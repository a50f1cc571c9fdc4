/*
 * Second envelope with the same read-only pattern: NewsData backs boxingVideoCommentData,
 * commentList, newsData and the single newsComment, so the field to read depends on the call made.
 * result is a plain String, and each ListData getter returns the stored object itself or null.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * The data payload of the comment, news and result calls; unfilled fields stay null.
 */
public class DataInfo1 implements Serializable {
    private ListData<NewsData> boxingVideoCommentData;
    private ListData<NewsData> commentList;
    private ListData<MyCommentGoodsBean> commodityCommentData;
    private ListData<NewsData> newsData;
    private NewsInfo newsInfo;
    private String result;
    private NewsData newsComment;

    public ListData<NewsData> getBoxingVideoCommentData() {
        return boxingVideoCommentData;
    }

    public ListData<NewsData> getCommentList() {
        return commentList;
    }

    public ListData<MyCommentGoodsBean> getCommodityCommentData() {
        return commodityCommentData;
    }

    public ListData<NewsData> getNewsData() {
        return newsData;
    }

    public NewsInfo getNewsInfo() {
        return newsInfo;
    }

    public String getResult() {
        return result;
    }

    public NewsData getNewsComment() {
        return newsComment;
    }
}
