package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the items of this page and the total number of items.
 */
public class ListData<T> implements Serializable {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
