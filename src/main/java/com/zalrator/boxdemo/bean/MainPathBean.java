/*
 * Wraps the area records in RECORDS, which starts as an empty list rather than null.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 城市选择
public class MainPathBean implements Serializable {
    public List<MainPath_ListBean> RECORDS=new ArrayList<>();
}
