/*
 * Has no fields, so only the type of the object says anything.
 */
package com.zalrator.boxdemo.event;

public class CloseRaceEvent {
    public CloseRaceEvent() {
    }
}
