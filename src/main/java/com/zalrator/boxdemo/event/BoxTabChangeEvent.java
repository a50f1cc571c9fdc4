/*
 * Carries one int tag, set at construction and readable only through getTag.
 */
package com.zalrator.boxdemo.event;

public class BoxTabChangeEvent {
    private int tag ;

    public BoxTabChangeEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
