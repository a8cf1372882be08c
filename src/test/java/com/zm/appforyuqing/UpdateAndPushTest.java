/*
 * Covers two flows. In the first, a raised server version makes the login screen offer an upgrade;
 * accepting it deletes the old APK file, queues one download to the same path, and opens the
 * installer only for that download's completion broadcast. In the second, JPushInterface.init
 * starts another package's push service that matches the push action, once per interval tracked in
 * shared preferences.
 */
package com.zm.appforyuqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.zm.appforyuqing.activity.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The app update download from the login screen, and the push wake-up task that App.onCreate runs. */
public class UpdateAndPushTest extends ScreenTest {

    @Test
    public void upgradeDownloadsTheApkAndOpensTheInstallerForItsOwnDownloadOnly() throws Exception {
        // Raising the server's Android version number to 2 is what makes the login screen show the
        // upgrade dialog that the test waits for.
        server.data.getAsJsonObject("version").addProperty("androidVersionNum", 2);
        String apkUrl = server.data.getAsJsonObject("version").get("androidUrl").getAsString();
        // An existing file at the APK path must be gone once the upgrade is accepted.
        File old = new File(App.ApkPath.APK_FILE_PATH);
        old.getParentFile().mkdirs();
        old.createNewFile();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(old.exists());

        DownloadManager downloads = (DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        // The request's id is not fixed, so the test counts up from 0 to the one request that is
        // queued.
        long id = 0;
        while (shadow.getRequest(id) == null) {
            id++;
        }
        assertEquals(Uri.parse(apkUrl), shadowOf(shadow.getRequest(id)).getUri());
        assertEquals(Uri.fromFile(old), shadowOf(shadow.getRequest(id)).getDestination());

        // A completion broadcast with any other id, here id + 1, must start no activity.
        login.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        login.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent installer = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(Uri.fromFile(old), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void theWakeUpStartsOtherAppsPushServicesOncePerInterval() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName other = new ComponentName("com.example.news", "com.example.news.PushService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(other);
        // The other package's service declares the push action, so it is the service the wake-up
        // should find and start.
        shadowOf(app.getPackageManager()).addIntentFilterForService(other, new IntentFilter(cn.jiguang.e.l.PUSH_SERVICE_ACTION));

        JPushInterface.init(app);
        assertNull(shadowOf(app).getNextStartedService());

        // lastWake is stored in seconds. Setting it 7200 s back makes the next init start the
        // other service, and a third init right after it starts nothing.
        long twoHoursAgo = System.currentTimeMillis() / 1000 - 7200;
        app.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putLong("lastWake", twoHoursAgo).commit();
        JPushInterface.init(app);
        assertEquals(other, shadowOf(app).getNextStartedService().getComponent());
        JPushInterface.init(app);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
