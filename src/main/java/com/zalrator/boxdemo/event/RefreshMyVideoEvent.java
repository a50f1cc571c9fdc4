/*
 * Carries nothing but its type, which alone is the signal.
 */
package com.zalrator.boxdemo.event;

public class RefreshMyVideoEvent {
    public RefreshMyVideoEvent() {
    }
}
