/* Stand-in for Umeng social login (com.umeng.socialize.UMShareAPI): a QQ or WeChat login goes
   through that platform's own client and SDK, which this build does not contain. getPlatformInfo
   therefore never succeeds: it reports onStart and then onError, saying that no client is
   installed. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    // the action code of getPlatformInfo in the callbacks
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable("No login client is installed on this device"
                + (platform == null ? "" : " for " + platform)));
    }
}
