/*
 * Carries no data; the class of the object alone is the message.
 */
package com.zalrator.boxdemo.event;

/**收件地址页面的刷新列表的event**/
public class UpdateAddress {
    public UpdateAddress() {

    }
}
