/*
 * Carries one public flag; the Boolean argument must not be null, since it is unboxed into the
 * field.
 */
package com.zalrator.boxdemo.event;

public class ShowTitleEvent {
    public boolean showtitle = false;

    public ShowTitleEvent(Boolean b) {
        this.showtitle = b;
    }

}
