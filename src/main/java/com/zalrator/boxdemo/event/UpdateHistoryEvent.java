/*
 * Has no fields; the object's class is the entire signal.
 */
package com.zalrator.boxdemo.event;

public class UpdateHistoryEvent {
    //是否刷新历史记录
    public UpdateHistoryEvent() {

    }
}
