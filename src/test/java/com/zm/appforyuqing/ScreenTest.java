package com.zm.appforyuqing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.zm.appforyuqing.constant.AppEnv;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.response.Response;
import com.zm.appforyuqing.net.response.body.ResUser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Base of the screen tests: a fresh backend stand-in per test on one port of this machine that the
 * app's settings point at, the app's process-wide singletons cleared, and helpers that drive the
 * screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final int PORT = freePort();

    static {
        System.setProperty("yuqing.server", "http://127.0.0.1:" + PORT);
        System.setProperty("yuqing.upload", "http://127.0.0.1:" + PORT + "/appweb/client/client_upload!photoupload.do");
        System.setProperty("yuqing.web", "http://127.0.0.1:" + PORT + "/web/");
    }

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        String[][] singletons = {{"com.zm.appforyuqing.net.NetApiClient", "netApiClient"},
                {"com.zm.appforyuqing.constant.AppEnv", "sUserContext"},
                {"com.zm.appforyuqing.fragment.SurveyFragment", "surveyFragment"},
                {"com.zm.appforyuqing.fragment.SurveyAllFragment", "mSurveyAllFragment"},
                {"com.zm.appforyuqing.fragment.SurveyMyFragment", "mSurveyMyFramgent"},
                {"com.zm.appforyuqing.fragment.RefutesFragment", "mRefutesFragment"},
                {"com.zm.appforyuqing.fragment.QeuestionFragment", "mQeuestionFragment"},
                {"com.zm.appforyuqing.fragment.UserCenterFragment", "mUserCenterFragment"},
                // Glide's loads of an earlier test may wait for a main-looper message that ended with it.
                {"com.bumptech.glide.Glide", "glide"}};
        for (String[] singleton : singletons) {
            setStatic(Class.forName(singleton[0]), singleton[1], null);
        }
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        server = new BackendServer(PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, as the answers of the app's calls arrive; the
     * clock moves on a frame each round, so layout passes run as on a device.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            main.poll(50);
            main.idleFor(Duration.ofMillis(16));
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap: the click, then the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, was " + intent);
        }
        return launch(expected, intent);
    }

    /** Writes a small JPEG picture at the file, as a camera or the album would hold it. */
    protected static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Picks the file from the album through the picture control's dialog, as a user would. */
    protected static void pickFromAlbum(Activity activity, int control, File file) {
        click(activity.findViewById(control));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_position1));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.PICK", pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The code the server sent to the phone, read from its log where the SMS would have gone. */
    protected String codeFor(String phone) {
        for (int i = server.log.size() - 1; i >= 0; i--) {
            String line = server.log.get(i);
            if (line.startsWith("verifyCode " + phone + " ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /** Registers and logs in an account through the app's own client, as the login screen does. */
    protected User loggedIn(String phone) throws Exception {
        NetApiClient client = NetApiClient.getInstense(RuntimeEnvironment.getApplication());
        client.getCheckCode(phone).execute();
        client.registerUser(phone, codeFor(phone), "secret", "男", "").execute();
        Response<ResUser> login = client.userLogin(phone, "secret", RuntimeEnvironment.getApplication()).execute().body();
        User user = login.getBody().getUser();
        AppEnv.getUserContext().setCurrentUser(user).saveUserInfo();
        return user;
    }
}
