/*
 * Carries no data; only the class of the instance says anything.
 */
package com.zalrator.boxdemo.event;

public class  UpdateSpeakWuSchoolListEvent {
    public UpdateSpeakWuSchoolListEvent() {
    }
}
