/*
 * Holds no data, so only its type tells receivers anything.
 */
package com.zalrator.boxdemo.event;

public class FinishVolumeEvent {

    public FinishVolumeEvent(){

    }
}
