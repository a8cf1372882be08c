/*
 * Launches the system package installer for the downloaded APK file once the download it was
 * created for reports back. It keeps that download id and a context, and uses the context to start
 * the installer activity.
 */
package com.zm.appforyuqing.reciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zm.appforyuqing.App;

import java.io.File;

public class DownBroadCastrecever extends BroadcastReceiver {
    private long mydownid;
    private Context mContext;

    public DownBroadCastrecever(Context context, long downid) {
        mydownid = downid;
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1. Only a broadcast whose id equals the stored one goes on to
        // open the installer.
        long downid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (mydownid == downid) {
            try {
                File apkfile = new File(App.ApkPath.APK_FILE_PATH);
                Intent intentupload = new Intent(Intent.ACTION_VIEW);
                intentupload.setDataAndType(Uri.fromFile(apkfile),
                        "application/vnd.android.package-archive");
                mContext.startActivity(intentupload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
