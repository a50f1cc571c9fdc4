/*
 * Pairs a type id string with an int position, both fixed at construction and read through their
 * getters.
 */
package com.zalrator.boxdemo.event;

public class TypeDataUpdate {
    private String typeId;
    private int postion;

    public TypeDataUpdate(String typeId, int postion) {
        this.typeId = typeId;
        this.postion = postion;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getPostion() {
        return postion;
    }
}
