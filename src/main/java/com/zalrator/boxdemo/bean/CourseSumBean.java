/*
 * Three int class-hour counts, left, total and used; they read 0 when absent, and the class does
 * not check that used plus left equals total.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CourseSumBean implements Serializable {
    private int leftClassHour;
    private int totalClassHour;
    private int useClassHour;

    public int getLeftClassHour() {
        return leftClassHour;
    }

    public int getTotalClassHour() {
        return totalClassHour;
    }

    public int getUseClassHour() {
        return useClassHour;
    }
}
