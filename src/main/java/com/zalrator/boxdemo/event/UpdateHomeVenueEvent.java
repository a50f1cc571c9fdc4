/*
 * Holds no data, so only its type tells receivers anything.
 */
package com.zalrator.boxdemo.event;

/**首页更新场馆数据*/
public class UpdateHomeVenueEvent {
    public UpdateHomeVenueEvent() {

    }
}
