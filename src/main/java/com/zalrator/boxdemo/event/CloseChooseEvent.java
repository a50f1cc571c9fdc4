/*
 * Carries one address string, set at construction and replaceable later through setAddress.
 */
package com.zalrator.boxdemo.event;

public class CloseChooseEvent {

    private String Address;
    public CloseChooseEvent(String address) {
        this.Address = address;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
