/*
 * Serializable holder of a single venueName string, with a getter only.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenueData implements Serializable {
    private String venueName;

    public String getVenueName() {
        return venueName;
    }
}
