package com.zalrator.boxdemo.event;

/**
 * The user's avatar changed: its new image URL.
 */
public class UpdateLogoEvent {
    private final String logo;

    public UpdateLogoEvent(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }
}
