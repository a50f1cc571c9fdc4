package com.zalrator.boxdemo.event;

/**
 * A comment was added to the message at the given row position.
 */
public class UpdateMessageItemEvent {
    private final int position;

    public UpdateMessageItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
