/*
 * Holds a single read count, kept as text rather than as a number.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MsgInfo implements Serializable {
    private String ReadCount;

    public String getReadCount() {
        return ReadCount;
    }

    public void setReadCount(String readCount) {
        // The capitalized field name differs from the parameter name, so the assignment needs no
        // this prefix.
        ReadCount = readCount;
    }
}
