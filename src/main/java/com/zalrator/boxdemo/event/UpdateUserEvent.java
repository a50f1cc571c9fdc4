/*
 * Carries no data; only the type of the instance matters.
 */
package com.zalrator.boxdemo.event;

public class UpdateUserEvent {
    public UpdateUserEvent() {
    }
}
