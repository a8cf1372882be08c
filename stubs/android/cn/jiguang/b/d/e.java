/*
 * Stand-in for the JPush SDK's reporter that the wake-up task asks to report before waking other
 * apps; with no push server here it only logs.
 */
package cn.jiguang.b.d;

import android.content.Context;

import cn.jiguang.c.d;

public class e {
    private static final e INSTANCE = new e();
    private Context context;

    public static e a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void b() {
        d.c("JPushStub", "report for " + context.getPackageName());
    }
}
