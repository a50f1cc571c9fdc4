package com.zalrator.boxdemo.event;

/**
 * A comment was added to a dynamics row: the row position in the list of the given type.
 */
public class UpdateDynamicItemCommentEvent {
    private final int position;
    private final int type;

    public UpdateDynamicItemCommentEvent(int position, int type) {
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
