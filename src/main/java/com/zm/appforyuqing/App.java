/*
 * Application subclass that runs once per process start, before any activity. It sets up the share
 * keys, the environment constants, the UMShare SDK and the JPush SDK in that order. It also keeps
 * the application context in a static field for code that has no Context of its own.
 */
package com.zm.appforyuqing;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMShareAPI;
import com.zm.appforyuqing.business.ShareBusiness;
import com.zm.appforyuqing.constant.AppEnv;

public class App extends Application {

    public static Context applicationContext;

    public interface ApkPath {
        /**
         * Evaluated once, when the interface is first used, from the root of external storage.
         */
        String APP_FOLDER = Environment.getExternalStorageDirectory() + "/yuqing/";
        String APK_FILE_PATH = APP_FOLDER + "yuqing.apk";
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ShareBusiness.initKey();
        AppEnv.init(this);
        UMShareAPI.get(this);
        App.applicationContext = getApplicationContext();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
