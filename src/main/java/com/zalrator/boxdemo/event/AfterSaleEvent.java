/*
 * Holds a single int outcome code, normally one of the two constants above, fixed when the object
 * is built.
 */
package com.zalrator.boxdemo.event;

import java.io.Serializable;

/**
 * 申请售后成功往上一个fragment传值
 */

public class AfterSaleEvent implements Serializable {
    public static final int SECESS_TYPE = 1 ;
    public static final int AFTERSALE_OVER = 2 ;
    private int type = -1 ;

    public AfterSaleEvent(int type) {
        this.type = type ;
    }
}
