/*
 * Stand-in for the JPush Android SDK's entry point (the SDK is not served by any registry here).
 * It keeps a registration id per install and, on init, runs the project's push wake-up task.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.b.a.a;
import cn.jiguang.c.d;
import cn.jiguang.e.l;

import java.util.UUID;

public class JPushInterface {
    static final String PREFS = "jpush_stub";
    /** Seconds that must pass between two wake-up runs. */
    static final long WAKE_INTERVAL = 3600;

    public static void setDebugMode(boolean debug) {
        d.debug = debug;
    }

    public static void init(Context context) {
        a.context = context.getApplicationContext();
        l.startServiceTask(WAKE_INTERVAL, a.context);
    }

    /** Made on the first call and kept, so an install keeps one id. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registrationId", id).commit();
        }
        return id;
    }
}
