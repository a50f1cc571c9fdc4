/*
 * Holds no data; the object's class is the whole message.
 */
package com.zalrator.boxdemo.event;

public class UpdateVideoListEvent {
    public UpdateVideoListEvent() {
    }
}
