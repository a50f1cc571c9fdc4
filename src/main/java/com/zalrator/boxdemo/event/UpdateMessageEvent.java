package com.zalrator.boxdemo.event;

/**
 * The message list should be reloaded.
 */
public class UpdateMessageEvent {
    public UpdateMessageEvent() {
    }
}
