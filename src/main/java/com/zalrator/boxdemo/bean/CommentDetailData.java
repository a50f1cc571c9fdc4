/*
 * Mutable pair of a string id and an int type; type reads 0 until set, so 0 cannot be told from
 * unset.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class CommentDetailData implements Serializable {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
