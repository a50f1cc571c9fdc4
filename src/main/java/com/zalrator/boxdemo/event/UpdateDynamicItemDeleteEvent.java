package com.zalrator.boxdemo.event;

/**
 * A dynamics row was deleted: the row position in the list of the given type.
 */
public class UpdateDynamicItemDeleteEvent {
    private final int position;
    private final int type;

    public UpdateDynamicItemDeleteEvent(int position, int type) {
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
