/*
 * Has no fields, so the type of the object is the message.
 */
package com.zalrator.boxdemo.event;

/***
 * 我的积分更新事件
 * */
public class UpdateScoreEvent {
    public UpdateScoreEvent() {

    }
}
