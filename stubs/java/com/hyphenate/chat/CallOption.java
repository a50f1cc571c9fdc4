/* Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.chat.CallOption): publish options; sizes of 0 keep the library's own. */
package com.hyphenate.chat;

public class CallOption {
    public boolean isMute;
    public boolean isVideoOff;
    public boolean useBackCamera;
    public int videoWidth;
    public int videoHeight;
}
