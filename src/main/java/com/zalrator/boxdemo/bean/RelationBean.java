/*
 * Links one parent record to a relation code through a head image string, two long identifiers and
 * an int relation, each with plain accessors. It is Serializable and holds no logic.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class RelationBean implements Serializable {

    private String head;
    private long parentsId;
    private long parentsNumber;
    /**
     * A plain int code that reads 0 until set. Its values get their meaning only from the code
     * that reads it.
     */
    private int relation;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getParentsId() {
        return parentsId;
    }

    public void setParentsId(long parentsId) {
        this.parentsId = parentsId;
    }

    public long getParentsNumber() {
        return parentsNumber;
    }

    public void setParentsNumber(long parentsNumber) {
        this.parentsNumber = parentsNumber;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
