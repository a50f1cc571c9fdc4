/*
 * Has no fields; the class of the object alone conveys the message.
 */
package com.zalrator.boxdemo.event;

public class UpdateNoticeEvent {
    //是否更新公告数量
    public UpdateNoticeEvent() {

    }
}
