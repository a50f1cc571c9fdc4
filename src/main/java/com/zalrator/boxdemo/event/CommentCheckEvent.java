/*
 * Pairs an int tag with a check-all flag; the tag is fixed at construction while the flag can be
 * changed afterwards through setCheckAll.
 */
package com.zalrator.boxdemo.event;

public class CommentCheckEvent {

    private int tag;
    private boolean isCheckAll;

    public CommentCheckEvent(int tag, boolean isCheckAll) {
        this.tag = tag;
        this.isCheckAll = isCheckAll;
    }

    public int getTag() {
        return tag;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }
}
