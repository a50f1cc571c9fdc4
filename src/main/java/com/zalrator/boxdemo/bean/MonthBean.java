/*
 * Groups point-change entries under one month label. The list in node is returned as the same
 * object, and nothing checks each entry's own monthStr against this one.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class MonthBean implements Serializable {
    private String monthStr;
    private List<IntegralDetailBean> node;

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public List<IntegralDetailBean> getNode() {
        return node;
    }

    public void setNode(List<IntegralDetailBean> node) {
        this.node = node;
    }
}
