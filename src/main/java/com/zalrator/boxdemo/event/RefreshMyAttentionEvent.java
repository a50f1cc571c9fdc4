/*
 * Has no fields; the object's type is the whole message.
 */
package com.zalrator.boxdemo.event;

public class RefreshMyAttentionEvent {

    public RefreshMyAttentionEvent() {
    }
}
