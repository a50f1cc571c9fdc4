/*
 * Serializable bean grouping three lists of Attribute: general attributes, colors and sizes, each
 * with a plain getter and setter.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

public class ColorSizeAttrData implements Serializable {

    /**
     * Lists are stored and returned by reference and are null until set; Attribute must be
     * serializable for a filled bean to serialize.
     */
    private List<Attribute> attributeItems;
    private List<Attribute> colorItems;
    private List<Attribute> sizeItems;

    public List<Attribute> getAttributeItems() {
        return attributeItems;
    }

    public void setAttributeItems(List<Attribute> attributeItems) {
        this.attributeItems = attributeItems;
    }

    public List<Attribute> getColorItems() {
        return colorItems;
    }

    public void setColorItems(List<Attribute> colorItems) {
        this.colorItems = colorItems;
    }

    public List<Attribute> getSizeItems() {
        return sizeItems;
    }

    public void setSizeItems(List<Attribute> sizeItems) {
        this.sizeItems = sizeItems;
    }

}
