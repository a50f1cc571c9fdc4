/*
 * Carries no data; the class of the object alone is the message.
 */
package com.zalrator.boxdemo.event;

public class PermissionEvent {
    public PermissionEvent() {
    }
}
