/*
 * Has no fields; the class of the object alone is the signal.
 */
package com.zalrator.boxdemo.event;

public class TaskClockCompleteEvent {
    public TaskClockCompleteEvent() {
    }
}
