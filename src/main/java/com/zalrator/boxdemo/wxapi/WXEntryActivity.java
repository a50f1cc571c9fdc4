/*
 * Adds no members of its own, so all behavior comes from WXCallbackActivity.
 */
package com.zalrator.boxdemo.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
