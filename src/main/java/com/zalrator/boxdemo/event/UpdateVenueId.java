package com.zalrator.boxdemo.event;

/**
 * The user's current venue changed: its new id.
 */
public class UpdateVenueId {
    private final String venueId;

    public UpdateVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }
}
