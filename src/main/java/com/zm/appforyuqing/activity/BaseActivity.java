/*
 * Common superclass for the screens here; its onCreate only delegates to EventBustActivity.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class BaseActivity extends EventBustActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
