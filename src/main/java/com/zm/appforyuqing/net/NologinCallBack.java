/*
 * Callback that ignores success and opens the login screen from the stored context when a
 * failure's message is exactly "no login". Other failures are ignored.
 */
package com.zm.appforyuqing.net;

import android.content.Context;
import android.content.Intent;

import com.zm.appforyuqing.activity.LoginActivity;

public class NologinCallBack<T extends ResponseBody>  extends BaseCallBack<T> {

    Context activity;
    public NologinCallBack(Context activity)
    {
        this.activity=activity;
    }
    @Override
    public void onSucess(T t) {

    }

    @Override
    public void onfiled(NetError error) {
        if(error.getErrorMsg().equals("no login"))
        {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
