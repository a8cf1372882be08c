/*
 * Stand-in for the JPush SDK's stored settings: the time of the last push wake-up run.
 */
package cn.jiguang.b.a;

import android.content.Context;

public class a {
    public static Context context;

    /** Seconds of the last wake-up run, -1 when there was none. */
    public static long H() {
        return context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).getLong("lastWake", -1L);
    }

    public static void c(long seconds) {
        context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putLong("lastWake", seconds).commit();
    }
}
