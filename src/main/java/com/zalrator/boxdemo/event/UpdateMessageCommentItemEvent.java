package com.zalrator.boxdemo.event;

/**
 * A comment was added to an item: the row position in the list of the given type.
 */
public class UpdateMessageCommentItemEvent {
    private final int position;
    private final int type;

    public UpdateMessageCommentItemEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
