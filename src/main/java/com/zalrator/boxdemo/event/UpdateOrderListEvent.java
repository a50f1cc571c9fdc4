/*
 * Carries no data; the type of the object is the whole message.
 */
package com.zalrator.boxdemo.event;

public class UpdateOrderListEvent {
    public UpdateOrderListEvent() {
    }
}
