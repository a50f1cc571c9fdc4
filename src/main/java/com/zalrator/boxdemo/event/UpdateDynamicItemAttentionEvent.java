package com.zalrator.boxdemo.event;

/**
 * The follow state behind a dynamics row changed: the row position in the list of the given
 * type and the new attention value.
 */
public class UpdateDynamicItemAttentionEvent {
    private final int position;
    private final int type;
    private final int attention;

    public UpdateDynamicItemAttentionEvent(int position, int type, int attention) {
        this.position = position;
        this.type = type;
        this.attention = attention;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getAttention() {
        return attention;
    }
}
