/*
 * Holds no data; the class of the object alone is the signal.
 */
package com.zalrator.boxdemo.event;

public class RefreshGiftOrderEvent {
    public RefreshGiftOrderEvent() {
    }
}
