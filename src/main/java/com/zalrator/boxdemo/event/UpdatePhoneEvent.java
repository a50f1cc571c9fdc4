/*
 * Has no fields; only the class of the instance matters.
 */
package com.zalrator.boxdemo.event;

public class UpdatePhoneEvent {
    public UpdatePhoneEvent() {

    }
}
