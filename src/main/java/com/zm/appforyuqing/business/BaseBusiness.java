/*
 * Wraps the app's no-login network calls on NetApiClient and passes each result to a controller
 * callback, usually with null as the error on success and the NetError on failure. The app id is
 * read once from shared preferences when the object is built and is used by getSystemConfig.
 * registerDevice stores a new app id, secret key and device id in those preferences and in
 * NetApiClient.appid. The class also starts the update apk download through DownloadManager and
 * registers a receiver for its completion.
 */
package com.zm.appforyuqing.business;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zm.appforyuqing.App;
import com.zm.appforyuqing.constant.DeviceConstant;
import com.zm.appforyuqing.contorl.BaseControler;
import com.zm.appforyuqing.contorl.SystemConfigContorler;
import com.zm.appforyuqing.contorl.TrueFalseControl;
import com.zm.appforyuqing.contorl.UpdataAppControler;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.ResponseBody;
import com.zm.appforyuqing.net.response.body.ResGetCheckCode;
import com.zm.appforyuqing.net.response.body.ResRegisterDivce;
import com.zm.appforyuqing.net.response.body.ResSystemConfig;
import com.zm.appforyuqing.net.response.body.ResUpdataApp;
import com.zm.appforyuqing.reciver.DownBroadCastrecever;
import com.zm.appforyuqing.utils.SPUtils;

import java.io.File;

public class BaseBusiness {

    Context context;
    private final String TAG="BaseBusiness";
    /**
     * Cached at construction. A later registerDevice updates the preferences and
     * NetApiClient.appid but not this field, so getSystemConfig on an existing instance keeps
     * sending the value read at construction.
     */
    String appid;


    public BaseBusiness(Context context) {
        appid= SPUtils.getSP(DeviceConstant.DEVICE_FILE_NAME, App.applicationContext).getString(DeviceConstant.DEVICE_APP_ID, "");
        this.context = context;
    }


    /**
     * The controller gets null on success and the NetError on failure, so it tells the outcomes
     * apart by that argument alone.
     */
    public void getCheckCode(String phone, final BaseControler baseControler) {
        NetApiClient.getInstense(context).getCheckCode(phone).enqueue(new NologinCallBack<ResGetCheckCode>(context) {
            @Override
            public void onSucess(ResGetCheckCode resGetCheckCode) {
                baseControler.controlerGetCheckCode(null);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                baseControler.controlerGetCheckCode(netError);
            }
        });
    }

    public void getCheckCode(String phone,String reset, final BaseControler baseControler) {
        NetApiClient.getInstense(context).getCheckCode(phone,reset).enqueue(new NologinCallBack<ResGetCheckCode>(context) {
            @Override
            public void onSucess(ResGetCheckCode resGetCheckCode) {
                baseControler.controlerGetCheckCode(null);
            }

            @Override
            public void onfiled(NetError netError) {
               // Unlike the single-argument overload, this does not call NologinCallBack's own
               // failure handling before telling the controller.
               baseControler.controlerGetCheckCode(netError);
            }
        });
    }

    public void questionCommit(String userid, String content, final TrueFalseControl trueFalseControl) {
        // Passes content first and user id second, the reverse of this method's parameter order.
        NetApiClient.getInstense(context).questionCommit(content, userid).enqueue(new NologinCallBack<ResponseBody>(context) {
            @Override
            public void onSucess(ResponseBody responseBody) {
                // Both outcomes pass the same first argument, 10; only a null or non-null error
                // tells them apart.
                trueFalseControl.controlTrueFalse(10, null);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                trueFalseControl.controlTrueFalse(10, netError);
            }
        });
    }

    public void registerDevice(final Context context) {
        try {
            // Reading the version name can throw NameNotFoundException; then nothing is sent and
            // the exception is only printed.
            String voderiosn = context.getPackageManager().getPackageInfo("com.zm.appforyuqing", 0).versionName;
            String deviceId = JPushInterface.getRegistrationID(context);
            // The JPush registration id fills both of the first two request arguments.
            NetApiClient.getInstense(context).registerDevice(deviceId, deviceId, voderiosn).enqueue(new NologinCallBack<ResRegisterDivce>(context) {
                @Override
                public void onSucess(ResRegisterDivce resRegisterDivce) {
                    Log.d(TAG, "onSucess() returned: " + resRegisterDivce);
                    SharedPreferences.Editor editor = SPUtils.getEditer(DeviceConstant.DEVICE_FILE_NAME, context);
                    // commit writes synchronously. The static NetApiClient.appid is set right
                    // after, so later requests use the new id without rereading preferences.
                    editor.putString(DeviceConstant.DEVICE_APP_ID, resRegisterDivce.getAppId()).putString(DeviceConstant.DEVICE_SERCRET_KEY, resRegisterDivce.getSercretKey()).putString(DeviceConstant.DEVICE_DEVICE_ID, resRegisterDivce.getDeviceId()).commit();
                    NetApiClient.appid = resRegisterDivce.getAppId();
                }

                @Override
                public void onfiled(NetError netError) {
                    super.onfiled(netError);
                }
            });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void getSystemConfig(final SystemConfigContorler systemConfigContorler) {
        NetApiClient.getInstense(context).getApiServices().getSystemConfig(appid).enqueue(new NologinCallBack<ResSystemConfig>(context) {
            @Override
            public void onSucess(ResSystemConfig responseBody) {
                // The controller may be null; a failed request is never passed on to it.
                if(systemConfigContorler!=null){
                    systemConfigContorler.controlerSystemConfig(responseBody);
                }
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
            }
        });
    }


    public void getAppVersion(Context context, final UpdataAppControler updataAppControler){
        NetApiClient.getInstense(context).getApiServices().getAppVersion().enqueue(new NologinCallBack<ResUpdataApp>(context) {
            @Override
            public void onSucess(ResUpdataApp resUpdataApp) {
                updataAppControler.controlerUpDateApp(resUpdataApp);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                // A null response tells the controller the version check failed.
                updataAppControler.controlerUpDateApp(null);
            }
        });
    }

    public void upDateAPk(Context context,String url) {
           long downloadeid = downLoadApk(context, url);
            DownBroadCastrecever downBroadCastrecever = new DownBroadCastrecever(context, downloadeid);
            // The receiver is registered with the returned id even when downLoadApk gave -1.
            context.registerReceiver(downBroadCastrecever, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


    /**
     * Returns the DownloadManager id for the apk download, or -1 if any step throws. It creates
     * the folder if needed and deletes any earlier file at App.ApkPath.APK_FILE_PATH, so the
     * download is written to that fixed path.
     */
    long downLoadApk(Context context,String url) {

        long downloadId=-1;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Log.d(TAG, "getApk() returned: " + url);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");
            File file = new File(App.ApkPath.APP_FOLDER);
            if (!file.exists()) {
                file.mkdirs();
            }
            File apkfile = new File(App.ApkPath.APK_FILE_PATH);
            if (apkfile.exists()) {
                apkfile.delete();
            }

            request.setDestinationUri(Uri.fromFile(new File(App.ApkPath.APK_FILE_PATH)));

           downloadId = downloadManager.enqueue(request);

        } catch (Exception e) {
            downloadId=-1;
        }
        return downloadId;
    }

}
