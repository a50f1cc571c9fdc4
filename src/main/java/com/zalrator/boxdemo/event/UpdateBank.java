/*
 * Holds no data; the type of the instance is the whole signal.
 */
package com.zalrator.boxdemo.event;

public class UpdateBank {
    public UpdateBank() {
    }
}
