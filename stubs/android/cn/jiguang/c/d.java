/*
 * Stand-in for the JPush SDK's logger, written to android.util.Log.
 */
package cn.jiguang.c;

import android.util.Log;

public class d {
    public static boolean debug;

    public static void a(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void c(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.e(tag, msg);
    }
}
