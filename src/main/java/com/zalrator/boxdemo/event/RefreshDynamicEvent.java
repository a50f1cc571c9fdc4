/*
 * Has no fields, so only the type of the instance matters.
 */
package com.zalrator.boxdemo.event;

public class RefreshDynamicEvent {
    public RefreshDynamicEvent() {
    }
}
