/*
 * One area entry with public fields. Both selection flags start false until code sets them.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MainPath_ListBean implements Serializable {
    public String area_id;

    public String area_type;
    public String fullname;
    public boolean isChoose;//把回调加载状态拿过来
    public boolean isItmeChoose;
    public String parent_area_id;
}
