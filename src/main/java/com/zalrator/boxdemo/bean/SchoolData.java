/*
 * Read-only, serializable holder of one school name.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class SchoolData implements Serializable {
    private String newsBoxingSchoolName;

    public String getNewsBoxingSchoolName() {
        return newsBoxingSchoolName;
    }
}
