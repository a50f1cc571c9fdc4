/*
 * Has no fields; receiving an instance is the whole signal.
 */
package com.zalrator.boxdemo.event;

public class ExitLoginSuccess {

    public ExitLoginSuccess() {
    }
}
