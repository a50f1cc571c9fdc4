/*
 * Has no fields; the class of the object alone is the signal.
 */
package com.zalrator.boxdemo.event;

public class UpdateTitleEvent {
    public UpdateTitleEvent() {

    }
}
