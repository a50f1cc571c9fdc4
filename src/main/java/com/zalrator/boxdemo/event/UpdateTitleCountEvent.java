/*
 * Carries a count held as a String rather than a number, set once at construction.
 */
package com.zalrator.boxdemo.event;

public class UpdateTitleCountEvent {
    private String count;

    public String getCount() {
        return count;
    }

    public UpdateTitleCountEvent(String count) {
        this.count = count;
    }
}
