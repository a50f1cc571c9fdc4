/*
 * Holds a count for each of four medal kinds plus a surplusIntegral figure, all as ints. The
 * accessors come first and the fields last, which changes nothing at runtime.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * 积分或成长值 - 已兑换勋章展示，勋章类型数量
 */
public class IntegralExhibitionBean implements Serializable {
    public int getHuangGuan() {
        return huangGuan;
    }

    public void setHuangGuan(int huangGuan) {
        this.huangGuan = huangGuan;
    }

    public int getSurplusIntegral() {
        return surplusIntegral;
    }

    public void setSurplusIntegral(int surplusIntegral) {
        this.surplusIntegral = surplusIntegral;
    }

    public int getTaiYang() {
        return taiYang;
    }

    public void setTaiYang(int taiYang) {
        this.taiYang = taiYang;
    }

    public int getXingXing() {
        return xingXing;
    }

    public void setXingXing(int xingXing) {
        this.xingXing = xingXing;
    }

    public int getYueLiang() {
        return yueLiang;
    }

    public void setYueLiang(int yueLiang) {
        this.yueLiang = yueLiang;
    }

    /**
     * Each count defaults to 0, so a medal kind that was never set reads the same as one with none
     * earned.
     */
    private int huangGuan;
    private int surplusIntegral;
    private int taiYang;
    private int xingXing;

    private int yueLiang;
}
