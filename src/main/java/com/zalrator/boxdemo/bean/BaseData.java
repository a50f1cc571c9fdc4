/*
 * Read-only pair of name and count, both strings, so callers parse count before arithmetic.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class BaseData implements Serializable {
    private String count;
    private String name;

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
