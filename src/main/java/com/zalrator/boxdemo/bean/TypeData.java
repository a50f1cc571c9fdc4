/*
 * Serializable category node that can nest sub-categories of the same type, which forms a tree of
 * any depth. Id and name can be set. The child list has a getter only.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category (id and name) that may hold sub-categories in list.
 */
public class TypeData implements Serializable {
    /**
     * Child categories of this same type. This is null for a leaf node until filled, and the
     * getter returns the list itself, so callers walking the tree must check it for null.
     */
    private List<TypeData> list;
    private String typeId;
    private String typeName;

    public List<TypeData> getList() {
        return list;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The id is held as text. Setting it does not touch the children.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
