package com.zalrator.boxdemo.contans;

/**
 * 视频资源类型
 */
public enum VideoSourceType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    TYPE_URL,  //播放地址
    TYPE_STS,  //播放vid
    TYPE_LIVE, //直播地址
    TYPE_ERROR_NOT_SHOW, //不显示错误提示
}
