/*
 * Carries one int tag, given once in the constructor and read through getTag.
 */
package com.zalrator.boxdemo.event;

public class BoxTabPostionEvent {
    private int tag ;

    public BoxTabPostionEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
