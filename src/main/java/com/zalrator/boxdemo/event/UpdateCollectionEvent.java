/*
 * Carries a position and an update kind as public fields; the constructor always overwrites both
 * -1 initializers with its arguments.
 */
package com.zalrator.boxdemo.event;

public class UpdateCollectionEvent {
    public int position = -1;
    public int updatatype = -1;

    //updatatype=1;即时收藏更新
    //updatatype=2;火爆收藏
    public UpdateCollectionEvent(int position, int updatatype) {
        this.position = position;
        this.updatatype = updatatype;
    }
}
