/*
 * Stand-in for UMeng share's WeChat callback screen. With no WeChat SDK here no result ever arrives,
 * so the screen closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
