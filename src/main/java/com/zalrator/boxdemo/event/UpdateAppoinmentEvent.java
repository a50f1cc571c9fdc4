/*
 * Has no fields, so only the type of the object matters.
 */
package com.zalrator.boxdemo.event;

public class UpdateAppoinmentEvent {
    public UpdateAppoinmentEvent() {

    }
}
