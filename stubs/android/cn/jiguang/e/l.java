/*
 * Stand-in for the JPush SDK's service helper: finds the push services other installed apps declare
 * and runs the project's ServiceStartTask, as the SDK does on init.
 */
package cn.jiguang.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class l {
    /** The action other apps' push services declare in their manifests. */
    public static final String PUSH_SERVICE_ACTION = "cn.jpush.android.intent.PUSH_SERVICE";

    public static void startServiceTask(long maxDiff, Context context) {
        new ServiceStartTask(maxDiff, context).run();
    }

    public static List<ComponentName> access$2900(Context context) {
        List<ComponentName> services = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(PUSH_SERVICE_ACTION), 0)) {
            if (!info.serviceInfo.packageName.equals(context.getPackageName())) {
                services.add(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
            }
        }
        return services;
    }
}
