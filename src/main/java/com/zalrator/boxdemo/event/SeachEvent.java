/*
 * Holds one content string given at construction, read through getContent and with no setter.
 */
package com.zalrator.boxdemo.event;

public class SeachEvent {
    String content;
    public String getContent() {
        return content;
    }

    public SeachEvent(String content){
        this.content=content;
    }
}
