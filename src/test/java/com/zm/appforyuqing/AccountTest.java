/*
 * Robolectric tests that drive the account screens end to end against the server inherited from
 * ScreenTest. Tests edit server.data before launching and read server.log for what it received.
 * They use the inherited helpers to launch, click, wait and get logged-in accounts. Each test
 * walks the validation toasts in the order a screen checks its fields, then verifies the outcome
 * through NetApiClient or stored state, such as device ids, a user's nickname or a changed
 * password. Every test uses its own phone number, so accounts never collide.
 */
package com.zm.appforyuqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.zm.appforyuqing.activity.ForgetPasswordActivity;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.LoginActivity;
import com.zm.appforyuqing.activity.RegisterActivity;
import com.zm.appforyuqing.activity.WebViewActivity;
import com.zm.appforyuqing.constant.DeviceConstant;
import com.zm.appforyuqing.constant.UserContext;
import com.zm.appforyuqing.entity.User;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.cookie.ReadCookie;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, device registration, login, register and forgot-password jobs from their screens. */
public class AccountTest extends ScreenTest {

    /**
     * Waits for either outcome of the start, the login button enabled or an alert, since an update
     * alert can keep the button disabled.
     */
    private LoginActivity login() throws Exception {
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        waitFor(() -> login.findViewById(R.id.bt_login).isEnabled() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return login;
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads back what a TextView shows, such as the countdown label.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps the latest toast text, so waiting on it also works for toasts that follow
     * a network reply.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewerVersionShowsItsNotesAndLoginStaysUsable() throws Exception {
        // androidVersionNum 2 makes the start show an update alert with androidNotes as its
        // message; without the force flag the button still becomes usable.
        server.data.getAsJsonObject("version").addProperty("androidVersionNum", 2);
        LoginActivity login = login();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(server.data.getAsJsonObject("version").get("androidNotes").getAsString(),
                shadowOf(dialog).getMessage().toString());
        waitFor(() -> login.findViewById(R.id.bt_login).isEnabled());
    }

    @Test
    public void aForcedUpdateKeepsLoginDisabledAndCancelClosesTheScreen() throws Exception {
        server.data.getAsJsonObject("version").addProperty("androidVersionNum", 2);
        // With androidForceUpdate at 1 the button stays disabled while the alert is up, and the
        // alert's negative button finishes the login screen.
        server.data.getAsJsonObject("version").addProperty("androidForceUpdate", 1);
        LoginActivity login = login();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theFirstTapRegistersTheDeviceThenLoginChecksAndOpensTheHomePage() throws Exception {
        final LoginActivity login = login();
        // The first tap registers the device: app id, secret key and device id land in the
        // DeviceConstant preferences file, and NetApiClient.appid must match the stored app id.
        click(login.findViewById(R.id.bt_login));
        final SharedPreferences device = RuntimeEnvironment.getApplication()
                .getSharedPreferences(DeviceConstant.DEVICE_FILE_NAME, 0);
        waitFor(() -> !device.getString(DeviceConstant.DEVICE_APP_ID, "").equals(""));
        assertEquals(device.getString(DeviceConstant.DEVICE_APP_ID, ""), NetApiClient.appid);
        assertFalse(device.getString(DeviceConstant.DEVICE_SERCRET_KEY, "").isEmpty());
        assertFalse(device.getString(DeviceConstant.DEVICE_DEVICE_ID, "").isEmpty());

        // loggedIn supplies an account for this phone, whose password the later login shows to be
        // "secret". The request count taken here proves the two empty-field checks send nothing.
        User registered = loggedIn("13800000001");
        int requests = server.log.size();
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_login_username, "13800000001");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入密码", toast());
        assertEquals(requests, server.log.size());

        // A wrong password reaches the server, and its error message comes back as a toast.
        type(login, R.id.et_login_password, "wrong");
        click(login.findViewById(R.id.bt_login));
        waitFor(() -> "密码错误".equals(toast()));

        type(login, R.id.et_login_password, "secret");
        click(login.findViewById(R.id.bt_login));
        // Success finishes the login screen and opens HomePageActivity with the User as the USER
        // extra. It also records the same id as the current user in UserContext.
        waitFor(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(registered.getUserId(), ((User) home.getSerializableExtra(HomePageActivity.USER)).getUserId());
        assertEquals(registered.getUserId(), new UserContext(RuntimeEnvironment.getApplication()).getCurrentUserId());

        // A later answer that sets another cookie keeps the session.
        new ReadCookie(login).intercept(new Interceptor.Chain() {
            // The stub chain never touches the network. request points at the server's URL only to
            // form a valid request, and proceed answers at once with a 200 that sets theme=dark.
            public Request request() {
                return new Request.Builder().url(server.url()).build();
            }

            public Response proceed(Request request) {
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                        .header("Set-Cookie", "theme=dark; Path=/").build();
            }

            // The stub has no connection to offer.
            public Connection connection() {
                return null;
            }
        });
        // The check is a logout through the shared client; "00" there means the login is still
        // recognised.
        assertEquals("00", NetApiClient.getInstense(login).getApiServices().userLoginout().execute().body().getHeader().getErrorCode());
    }

    @Test
    public void registerSendsTheCodeChecksTheFormAndCreatesTheAccountWithItsAvatar() throws Exception {
        final RegisterActivity register = launch(RegisterActivity.class, new Intent());
        // Sending a code without a phone only toasts. With a phone, the button disables at once
        // and the countdown shows 59 seconds.
        click(register.findViewById(R.id.tv_register_send_check_code));
        assertEquals("请输入手机号码", toast());
        type(register, R.id.et_register_phone, "13800000002");
        click(register.findViewById(R.id.tv_register_send_check_code));
        assertFalse(register.findViewById(R.id.tv_register_send_check_code).isEnabled());
        assertEquals("59秒", text(register, R.id.tv_register_send_check_code));
        // The code request runs in the background, so the test waits until the server logs it for
        // this phone.
        waitFor(() -> server.log.toString().contains("verifyCode 13800000002"));
        // After 60 idle seconds on the main looper the countdown is over: the label is back and
        // the button is enabled again.
        shadowOf(register.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals("发送验证码", text(register, R.id.tv_register_send_check_code));
        assertTrue(register.findViewById(R.id.tv_register_send_check_code).isEnabled());

        // Commit checks gender, then password, then code, toasting the first one missing.
        click(register.findViewById(R.id.bt_register_commit));
        assertEquals("请选择性别", toast());
        click(register.findViewById(R.id.rb_register_women));
        click(register.findViewById(R.id.bt_register_commit));
        assertEquals("请输入密码", toast());
        type(register, R.id.et_register_password, "secret");
        click(register.findViewById(R.id.bt_register_commit));
        assertEquals("请输入验证码", toast());

        // An album pick of a generated picture sets the avatar, and codeFor gives the code for
        // this phone.
        File avatar = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg"));
        pickFromAlbum(register, R.id.rl_register_userface, avatar);
        type(register, R.id.et_register_check_code, codeFor("13800000002"));
        click(register.findViewById(R.id.bt_register_commit));
        waitFor(register::isFinishing);
        assertEquals("创建成功", toast());

        // No nickname was typed, so the created user's nickname is the chosen gender's label. Its
        // head image is a URL under the server's upload path.
        User user = loginOf("13800000002");
        assertEquals("女", user.getNickName());
        assertTrue(user.getHeadImg().startsWith(server.url() + "/appweb/upload/"));
    }

    @Test
    public void aRefusedUploadIsReportedAndACancelledOrRefusedCameraLeavesNoPhoto() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        type(register, R.id.et_register_phone, "13800000005");
        click(register.findViewById(R.id.tv_register_send_check_code));
        waitFor(() -> server.log.toString().contains("verifyCode 13800000005"));
        type(register, R.id.et_register_check_code, codeFor("13800000005"));
        type(register, R.id.et_register_password, "secret");
        click(register.findViewById(R.id.rb_register_man));

        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        empty.createNewFile();
        // An empty file picked as avatar makes the upload fail: the server-access error toast
        // shows, the latest dialog is no longer showing and the screen stays open.
        pickFromAlbum(register, R.id.rl_register_userface, empty);
        click(register.findViewById(R.id.bt_register_commit));
        waitFor(() -> "服务器访问错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());

        // MediaScanner is registered as the MediaStore provider; then the avatar dialog's first
        // option asks for permissions.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(register.findViewById(R.id.rl_register_userface));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_position0));
        String[] asked = shadowOf(register).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Result codes -1 and 0 are PERMISSION_DENIED and PERMISSION_GRANTED. With the first
        // permission denied, the one queued started-for-result intent is not a camera capture, and
        // nothing follows it.
        register.onRequestPermissionsResult(shadowOf(register).getLastRequestedPermission().requestCode, asked, new int[]{-1, 0, 0});
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(register).getNextStartedActivityForResult().intent.getAction()));
        assertNull(shadowOf(register).getNextStartedActivityForResult());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With all three granted a camera capture intent starts. Cancelling it and committing then
        // succeeds, with the same form that failed on the empty picture.
        register.onRequestPermissionsResult(shadowOf(register).getLastRequestedPermission().requestCode, asked, new int[]{0, 0, 0});
        Intent camera = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(register).receiveResult(camera, Activity.RESULT_CANCELED, null);
        click(register.findViewById(R.id.bt_register_commit));
        waitFor(register::isFinishing);
        assertEquals("创建成功", toast());
    }

    /**
     * Logs in with the fixed password "secret" and a null context, and returns the user from the
     * reply body.
     */
    private User loginOf(String phone) throws Exception {
        return NetApiClient.getInstense(RuntimeEnvironment.getApplication()).userLogin(phone, "secret", null)
                .execute().body().getBody().getUser();
    }

    @Test
    public void aRefusedCodeReenablesTheButtonAndTheAgreementOpensItsPage() throws Exception {
        // The phone already has an account, so the code request is refused. The button is enabled
        // again with the server's message toasted, and a second later the label shows no
        // countdown.
        loggedIn("13800000003");
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        type(register, R.id.et_register_phone, "13800000003");
        click(register.findViewById(R.id.tv_register_send_check_code));
        waitFor(() -> register.findViewById(R.id.tv_register_send_check_code).isEnabled());
        assertEquals("该手机号已注册", toast());
        idle();
        shadowOf(register.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("发送验证码", text(register, R.id.tv_register_send_check_code));

        // The agreement link opens WebViewActivity with its title and the agreement page loaded;
        // back finishes it.
        click(register.findViewById(R.id.tv_register_agree));
        WebViewActivity web = follow(register, WebViewActivity.class);
        assertEquals("用户协议", text(web, R.id.tv_activity_title));
        assertEquals("http://app.example:8082/web/agreement.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview_content)).getLastLoadedUrl());
        click(web.findViewById(R.id.bt_title_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItWithTheCodeForTheAccount() throws Exception {
        loggedIn("13800000004");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, new Intent());
        // An empty phone is rejected before any dialog appears.
        click(forget.findViewById(R.id.bt_forget_commit));
        assertEquals("请输入手机号", toast());
        assertNull(ShadowDialog.getLatestDialog());
        type(forget, R.id.et_forget_phone, "13800000004");
        click(forget.findViewById(R.id.et_forget_send_check_code));
        // This screen's countdown shows 60 seconds right after the tap, where the register screen
        // shows 59.
        assertEquals("60秒", text(forget, R.id.et_forget_send_check_code));
        waitFor(() -> "请注意查收短信".equals(toast()));
        // Commit checks the code before the password.
        click(forget.findViewById(R.id.bt_forget_commit));
        assertEquals("请输入验证码", toast());
        type(forget, R.id.et_forget_check_code, codeFor("13800000004"));
        click(forget.findViewById(R.id.bt_forget_commit));
        assertEquals("请输入密码", toast());
        type(forget, R.id.et_forget_password, "changed");
        click(forget.findViewById(R.id.bt_forget_commit));
        waitFor(forget::isFinishing);
        assertEquals("修改成功", toast());

        // Afterwards only the new password logs in; the old one gets the server's wrong-password
        // message.
        NetApiClient client = NetApiClient.getInstense(forget);
        assertEquals("00", client.userLogin("13800000004", "changed", forget).execute().body().getHeader().getErrorCode());
        assertEquals("密码错误", client.userLogin("13800000004", "secret", forget).execute().body().getHeader().getErrorMsg());
    }
}
