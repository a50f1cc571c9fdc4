/*
 * Holds a single codeName string, null until filled from outside.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
    private String codeName;

    public String getCodeName() {
        return codeName;
    }
}
