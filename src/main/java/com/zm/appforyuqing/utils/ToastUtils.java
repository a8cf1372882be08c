/*
 * Shows the message as a short-duration toast on the given context.
 */
package com.zm.appforyuqing.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static final void toastMsg(Context context, String msg)
    {
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }
}
