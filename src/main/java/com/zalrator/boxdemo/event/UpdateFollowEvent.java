/*
 * Carries no data; only the type of the instance says anything.
 */
package com.zalrator.boxdemo.event;

public class UpdateFollowEvent {
    //是否更新跟踪数据
    public UpdateFollowEvent() {

    }
}
