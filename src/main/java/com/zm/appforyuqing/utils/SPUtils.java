/*
 * Gives access to the app-private preferences file named by title, either for reading or as an
 * editor whose changes take effect once committed or applied.
 */
package com.zm.appforyuqing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    public static SharedPreferences.Editor getEditer(String title, Context context) { //tilte是设置数据保存在xml的名称，设置好通过系统提供的查找工具可以查看，调试
        return context.getSharedPreferences(title, Activity.MODE_PRIVATE).edit()
        ;
    }

    public static SharedPreferences getSP(String title, Context context) { //tilte是设置数据保存在xml的名称，设置好通过系统提供的查找工具可以查看，调试
        return context.getSharedPreferences(title, Activity.MODE_PRIVATE);
    }
}
