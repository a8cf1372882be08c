/*
 * Stores the application Context given to init and lazily builds one shared UserContext from it.
 * init must run before the first getUserContext call, because the UserContext is built from
 * whatever sContext holds at that moment.
 */
package com.zm.appforyuqing.constant;

import android.app.Application;
import android.content.Context;

/**
 * 功能说明：控制UserContext
 */
public class AppEnv {
    private static Context sContext = null;
    //全局维护一份UserContext
    private static UserContext sUserContext = null;


    public static void init(Application application) {
        sContext = application;
    }

    public static UserContext getUserContext() {
        if (sUserContext == null) {
            synchronized (UserContext.class) {
                if (sUserContext == null) {
                    sUserContext = new UserContext(sContext);
                }
            }
        }
        return sUserContext;
    }
}
