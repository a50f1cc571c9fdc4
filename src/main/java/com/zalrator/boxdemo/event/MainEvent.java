/*
 * Carries one int position, set in the constructor and exposed only through getPostion.
 */
package com.zalrator.boxdemo.event;

public class MainEvent {
    int postion;
    public int getPostion() {
        return postion;
    }

    public MainEvent(int postion){
        this.postion=postion;
    }
}
