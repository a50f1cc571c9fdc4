/*
 * Mutable id-and-name pair for a type of event.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class MatchTypeBean implements Serializable {
    /**
     * This is a primitive long, so an unfilled instance reports id 0 rather than null.
     */
    private long typeId;
    private String typeName;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
