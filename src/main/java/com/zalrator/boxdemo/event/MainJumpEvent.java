/*
 * Holds one int position given at construction and read through getPostion.
 */
package com.zalrator.boxdemo.event;

public class MainJumpEvent {
    int postion;
    public int getPostion() {
        return postion;
    }

    public MainJumpEvent(int postion){
        this.postion=postion;
    }
}
