/*
 * Wraps one visibility boolean set at construction; setVisible can change it, and getVisible
 * returns it boxed, never null.
 */
package com.zalrator.boxdemo.event;

/**
 * 主要是判断APPoint还是My的界面状态isVisible
 */

public class IsVisibleEvent {
    private boolean isVisible;

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public IsVisibleEvent(boolean isVisible){
        this.isVisible = isVisible;

    }

}
