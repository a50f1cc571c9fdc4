/*
 * Has no fields; the class of the object alone is the message.
 */
package com.zalrator.boxdemo.event;

/**更新直播评论数量*/
public class UpdateCommentNum {
    public UpdateCommentNum() {

    }
}
