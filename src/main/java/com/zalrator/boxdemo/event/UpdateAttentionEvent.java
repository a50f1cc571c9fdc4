package com.zalrator.boxdemo.event;

/**
 * The follow state of the last clicked video author changed; the flag says how.
 */
public class UpdateAttentionEvent {
    private final int flag;

    public UpdateAttentionEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
