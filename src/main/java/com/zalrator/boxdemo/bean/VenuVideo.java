/*
 * Serializable holder of three strings (desc, venueDevice, venuePic) that are read through
 * getters; nothing in the class assigns them.
 */
package com.zalrator.boxdemo.bean;

import java.io.Serializable;

public class VenuVideo implements Serializable {
    private String desc;
    private String venueDevice;
    private String venuePic;

    public String getDesc() {
        return desc;
    }

    public String getVenueDevice() {
        return venueDevice;
    }

    public String getVenuePic() {
        return venuePic;
    }
}
