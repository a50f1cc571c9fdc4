/*
 * Carries no data; only the type of the instance says anything.
 */
package com.zalrator.boxdemo.event;

public class RelationEvent {
    public RelationEvent() {
    }
}
