/*
 * Has no fields; the class of the object is the entire message.
 */
package com.zalrator.boxdemo.event;

public class FinishGoodsDetailEvent {
    public FinishGoodsDetailEvent(){

    }
}
