package com.zalrator.boxdemo.event;

/**
 * A video's like count changed: the row position in the list of the given type and the
 * signed change of the count (+1 or -1).
 */
public class UpdateBoxVideoItemEvent {
    private final int position;
    private final int num;
    private final int type;

    public UpdateBoxVideoItemEvent(int position, int num, int type) {
        this.position = position;
        this.num = num;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }
}
