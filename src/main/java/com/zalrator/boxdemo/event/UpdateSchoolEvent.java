/*
 * Holds no data; the class of the object alone is the signal.
 */
package com.zalrator.boxdemo.event;

//是否更新getschool的页面信息
public class UpdateSchoolEvent {
    public UpdateSchoolEvent() {
    }
}
