/*
 * Has no fields; the class of the object alone conveys the message.
 */
package com.zalrator.boxdemo.event;

public class RefreshVideoEvent {
    public RefreshVideoEvent() {
    }
}
