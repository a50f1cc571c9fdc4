/* Stand-in for textUtilsLib (com.shuyu.textutillib): told when the user types "@" or "#", so the app
   can open a user or topic chooser. */
package com.shuyu.textutillib.listener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
