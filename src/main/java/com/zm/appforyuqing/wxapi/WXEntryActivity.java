/*
 * WeChat callback entry point, with all behaviour inherited from WXCallbackActivity.
 */
package com.zm.appforyuqing.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
