package com.zalrator.boxdemo.event;

/**
 * A dynamics row's praise count changed: the row position in the list of the given type and
 * the signed change of the count (+1 or -1).
 */
public class UpdateDynamicItemPraiseEvent {
    private final int position;
    private final int type;
    private final int num;

    public UpdateDynamicItemPraiseEvent(int position, int type, int num) {
        this.position = position;
        this.type = type;
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
