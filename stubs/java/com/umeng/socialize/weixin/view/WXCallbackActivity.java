/* Stand-in for Umeng share (com.umeng.socialize.weixin.view): the screen WeChat opens to hand back a
   share or login result. Without the WeChat SDK there is no result to deliver, so it closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
