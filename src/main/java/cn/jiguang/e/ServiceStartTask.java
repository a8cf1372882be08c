/*
 * Builds a ten-entry string table once at class load, then, on each run, compares the current time
 * in seconds with the value from a.H(). When that value is -1 or differs from now by more than
 * maxDiff, it passes now to a.c, calls e.a() with the context and then b(), and, if a_2.l is set,
 * starts every component returned by l.access$2900. Inside the window it only reports the gap
 * through d. SecurityException and every other Throwable are caught, so run never throws to its
 * executor.
 */
package cn.jiguang.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jiguang.b.a.a;
import cn.jiguang.b.a_2;
import cn.jiguang.b.d.e;
import cn.jiguang.c.d;

import java.util.List;

final class ServiceStartTask implements Runnable {
    /**
     * Ten entries filled in order by the static block; run uses them only as message parts and
     * tags passed to d.
     */
    private static final String[] strings;

    /**
     * Threshold in seconds, because run compares it with a gap measured in seconds.
     */
    final long maxDiff;
    final Context context;

    // XOR-decodes the string table.
    static {
        // The five-value XOR key repeats by character position, so each character is decoded
        // independently.
        String[] strs = new String[10];
        String str = "";
        int i = -1;
        int j = 0;
        decode:
        while (true) {
            char[] cs = str.toCharArray();
            int m = cs.length;
            char c;
            int n;
            for (n = 0; m > n; ++n) {
                switch (n % 5) {
                    case 0:
                        c = 55;
                        break;
                    case 1:
                        c = 49;
                        break;
                    case 2:
                        c = 60;
                        break;
                    case 3:
                        c = 111;
                        break;
                    default:
                        c = 46;
                }
                cs[n] = (char) (cs[n] ^ c);
            }
            str = new String(cs).intern();
            // The switch tests the value before the increment. The first pass sees -1 and takes
            // default, filling slot 0; each case k then fills slot k+1, and case 8 fills slot 9,
            // publishes the table and leaves the loop.
            switch (i++) {
                case 0:
                    strs[j] = str;
                    str = "";
                    j = 2;
                    i = 1;
                    break;
                case 1:
                    strs[j] = str;
                    str = "";
                    j = 3;
                    i = 2;
                    break;
                case 2:
                    strs[j] = str;
                    str = "";
                    j = 4;
                    i = 3;
                    break;
                case 3:
                    strs[j] = str;
                    str = "";
                    j = 5;
                    i = 4;
                    break;
                case 4:
                    strs[j] = str;
                    str = "";
                    j = 6;
                    i = 5;
                    break;
                case 5:
                    strs[j] = str;
                    str = "";
                    j = 7;
                    i = 6;
                    break;
                case 6:
                    strs[j] = str;
                    str = "";
                    j = 8;
                    i = 7;
                    break;
                case 7:
                    strs[j] = str;
                    str = "";
                    j = 9;
                    i = 8;
                    break;
                case 8:
                    strs[j] = str;
                    strings = strs;
                    break decode;
                default:
                    strs[j] = str;
                    str = "";
                    j = 1;
                    i = 0;
            }
        }
    }

    ServiceStartTask(long maxDiff, Context context) {
        this.maxDiff = maxDiff;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            long lastTime;
            // Seconds since the epoch, on the same scale as maxDiff.
            long nowTime = System.currentTimeMillis() / 1000L;
            lastTime = a.H();
            d.c(strings[6], new StringBuilder(strings[2])
                    .append(nowTime)
                    .append(strings[5])
                    .append(lastTime).toString());
            // -1 means there is no earlier time. Math.abs also lets a clock set backwards trigger
            // the run. Example: maxDiff 3600, lastTime 1000, nowTime 5000 gives 4000 > 3600, so
            // the work runs.
            if (-1L == lastTime || Math.abs(nowTime - lastTime) > maxDiff) {
                // Called before the inner try, so it still happens when the e calls fail.
                a.c(nowTime);
                // This failure is caught here, so the service starts below still run.
                try {
                    e instance = e.a();
                    instance.a(context);
                    instance.b();
                } catch (Exception ex) {
                    d.i(strings[6], new StringBuilder(strings[3]).append(ex).toString());
                }
                if (!a_2.l) {
                    d.c(strings[6], strings[1]);
                    return;
                }

                List<ComponentName> list = l.access$2900(context);
                // A null list counts as empty, and the loop is skipped.
                int len = list != null ? list.size() : 0;
                int count = 0;
                while (count < len) {
                    Intent intent = new Intent();
                    intent.setComponent(list.get(count));
                    if (Build.VERSION.SDK_INT >= 12) {
                        // 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, which only exists from API
                        // 12, hence the version check.
                        intent.setFlags(32);
                    }
                    // startService returns null when no matching service exists, so only started
                    // components are reported.
                    ComponentName cm = context.startService(intent);
                    if (cm != null) {
                        d.c(strings[0], new StringBuilder(strings[9]).append(cm).toString());
                    }
                    ++count;
                }
                return;
            }
            // Reached only when the gap is within maxDiff. Example: maxDiff 3600, last 1000, now
            // 2000 reports 1000.
            d.a(strings[6], new StringBuilder(strings[8])
                    .append(nowTime - lastTime)
                    .toString());
        } catch (SecurityException ex) {
            // startService can throw SecurityException when the target service cannot be started
            // by this app.
            d.h(strings[6], strings[4]);
        } catch (Throwable t) {
            d.h(strings[6], new StringBuilder(strings[7])
                    .append(t.getMessage()).toString());
        }
    }
}
