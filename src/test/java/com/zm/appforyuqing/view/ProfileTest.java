/*
 * Exercises UserInfoActivity against a profile that the test first stores on the server. It checks
 * that stored values show as field hints, that the wheel pickers in popup windows fill fields, and
 * that saving maps picked names back to stored keys. It also covers setting an avatar from the
 * album or the camera (including the permission request), the nickname and mail checks, and saving
 * after the session has ended. `openProfile` must run first in each test, because it sets `user`
 * and `profile`, which `field()` and the assertions read. Saved values are read back through
 * NetApiClient to check the stored form, such as area codes and income keys.
 */
package com.zm.appforyuqing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zennovio.lib.WheelView;
import com.zm.appforyuqing.MediaScanner;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.ScreenTest;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.LoginActivity;
import com.zm.appforyuqing.activity.UserInfoActivity;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.fragment.UserCenterFragment;
import com.zm.appforyuqing.net.NetApiClient;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile in UserInfoActivity with its pickers, against the backend stand-in. */
public class ProfileTest extends ScreenTest {
    private User user;
    private UserInfoActivity profile;

    /** Logs in, stores a profile through the app's client, and opens the profile from the user centre. */
    private UserInfoActivity openProfile(String phone, String nickName) throws Exception {
        user = loggedIn(phone);
        UserInfo stored = new UserInfo();
        stored.setNickName(nickName);
        stored.setArea("500106");
        stored.setIncome("3");
        stored.setEducation("本科");
        stored.setBorth("1990-05-01 00:00:00");
        NetApiClient.getInstense(RuntimeEnvironment.getApplication()).getApiServices().updataUserinfo(stored).execute();
        HomePageActivity home = launch(HomePageActivity.class, new Intent().putExtra(HomePageActivity.USER, user));
        click(home.findViewById(R.id.ll_usercenter));
        click(UserCenterFragment.getInstance().getView().findViewById(R.id.ll_usercenter_userinfo));
        profile = follow(home, UserInfoActivity.class);
        waitFor(() -> field(R.id.tv_edit_userinfo_earning).getHint() != null);
        return profile;
    }

    /**
     * Always reads from the current `profile`, so it follows the activity after a relaunch
     * reassigns it.
     */
    private EditText field(int id) {
        return (EditText) profile.findViewById(id);
    }

    /**
     * Returns the most recent popup of the application. Each picker opens a new popup on click, so
     * calls made after a click reach that picker.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the picker of the field, turns its wheel to the item and submits; returns the item preselected. */
    private int pick(int fieldId, int item) {
        click(field(fieldId));
        WheelView wheel = (WheelView) popup().getContentView().findViewById(R.id.options1);
        int preselected = wheel.getCurrentItem();
        wheel.setCurrentItem(item);
        click(popup().getContentView().findViewById(R.id.btnSubmit));
        return preselected;
    }

    @Test
    public void theProfileShowsItsValuesAndSavesThePickedOnes() throws Exception {
        openProfile("13500000001", "小王");
        assertEquals("小王", field(R.id.tv_edit_userinfo_nickname).getHint().toString());
        assertEquals("13500000001", field(R.id.tv_edit_userinfo_phone).getHint().toString());
        // Hints show stored values in readable form: area code 500106 as its district name, income
        // key "3" as its range text, and the birth date cut to the day.
        assertEquals("沙坪坝区", field(R.id.tv_edit_userinfo_area).getHint().toString());
        assertEquals("5000-8000元", field(R.id.tv_edit_userinfo_earning).getHint().toString());
        assertEquals("1990-05-01", field(R.id.tv_edit_userinfo_birthday).getHint().toString());

        pick(R.id.tv_edit_userinfo_sex, 1);
        assertEquals("女", field(R.id.tv_edit_userinfo_sex).getText().toString());
        // Area "500106" preselects index 5. Picking item 2 shows "渝中区" and is saved as "500103".
        assertEquals(5, pick(R.id.tv_edit_userinfo_area, 2));
        assertEquals("渝中区", field(R.id.tv_edit_userinfo_area).getText().toString());
        // Earning item 4 is saved as "5", so the stored key is the index plus one, which agrees
        // with key "3" preselecting index 2.
        assertEquals(2, pick(R.id.tv_edit_userinfo_earning, 4));
        assertEquals(3, pick(R.id.tv_edit_userinfo_school_age, 4));
        assertEquals(0, pick(R.id.tv_edit_userinfo_post, 2));
        click(field(R.id.tv_edit_userinfo_birthday));
        ((WheelView) popup().getContentView().findViewById(R.id.year)).setCurrentItem(2000 - 1900);
        ((WheelView) popup().getContentView().findViewById(R.id.month)).setCurrentItem(1);
        ((WheelView) popup().getContentView().findViewById(R.id.day)).setCurrentItem(2);
        click(popup().getContentView().findViewById(R.id.btnSubmit));
        assertEquals("2000-02-03", field(R.id.tv_edit_userinfo_birthday).getText().toString());
        field(R.id.tv_edit_userinfo_mail).setText("wang@example.cn");

        // With an album picture set as the avatar, saving finishes the activity with the success
        // toast.
        pickFromAlbum(profile, R.id.im_edit_userinfo_userface, picture(new File(profile.getCacheDir(), "face.jpg")));
        click(profile.findViewById(R.id.bt_menu));
        waitFor(profile::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        UserInfo saved = NetApiClient.getInstense(profile).queryUserinfo(user.getUserId()).execute().body().getBody().getUser();
        assertEquals("女", saved.getSex());
        assertEquals("500103", saved.getArea());
        assertEquals("5", saved.getIncome());
        assertEquals("硕士", saved.getEducation());
        assertEquals("教育", saved.getJob());
        assertEquals("2000-02-03", saved.getBorth());
        assertEquals("wang@example.cn", saved.getEmail());
        // The avatar is uploaded on save, and the stored head-image URL points under the server's
        // upload path.
        assertTrue(saved.getHeadImg().startsWith(server.url() + "/appweb/upload/"));
        // Relaunching with the same intent reloads the saved profile, so the new area appears as
        // the hint.
        profile = launch(UserInfoActivity.class, profile.getIntent());
        waitFor(() -> field(R.id.tv_edit_userinfo_earning).getHint() != null);
        assertEquals("渝中区", field(R.id.tv_edit_userinfo_area).getHint().toString());
    }

    @Test
    public void theCameraAsksForItsPermissionsThenShootsIntoTheAppFolder() throws Exception {
        openProfile("13500000002", "小李");
        // Without permissions, choosing the camera (`btn_position0`) requests camera and storage
        // access. No image-capture intent is started; the loop drains every started intent to
        // check this.
        click(profile.findViewById(R.id.im_edit_userinfo_userface));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_position0));
        assertTrue(java.util.Arrays.asList(shadowOf(profile).getLastRequestedPermission().requestedPermissions).containsAll(java.util.Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)));
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(profile).getNextStartedActivityForResult()) != null; ) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        }

        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the provider registered and the three permissions granted, the same two clicks now
        // start `ACTION_IMAGE_CAPTURE`.
        click(profile.findViewById(R.id.im_edit_userinfo_userface));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_position0));
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target lies in a "yuqing" folder. A picture is written there before the OK
        // result is delivered, and the avatar then shows it as a bitmap.
        assertTrue(output.getPath().contains("/yuqing/"));
        picture(new File(output.getPath()));
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(((ImageView) profile.findViewById(R.id.im_edit_userinfo_userface)).getDrawable() instanceof BitmapDrawable);

        // An empty file picked as the avatar makes the upload fail. The screen shows the
        // server-error toast and its progress dialog is dismissed.
        File empty = new File(profile.getCacheDir(), "empty.jpg");
        empty.createNewFile();
        pickFromAlbum(profile, R.id.im_edit_userinfo_userface, empty);
        click(profile.findViewById(R.id.bt_menu));
        waitFor(() -> "服务器访问错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(profile.findViewById(R.id.im_edit_userinfo_userface));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_position0));
        // After a cancelled camera result, saving succeeds and finishes the screen.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(profile.findViewById(R.id.bt_menu));
        waitFor(profile::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingChecksNicknameAndMailMapsNamesBackToKeysAndNeedsASession() throws Exception {
        openProfile("13500000003", "");
        // Both validation failures happen before any request, so the server log does not grow.
        int requests = server.log.size();
        click(profile.findViewById(R.id.bt_menu));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        field(R.id.tv_edit_userinfo_nickname).setText("老张");
        field(R.id.tv_edit_userinfo_mail).setText("zhang@");
        click(profile.findViewById(R.id.bt_menu));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log.size());

        // Calls the private `getmUserInfo` through reflection to see the merged profile without
        // saving it.
        Object holder = field(UserInfoActivity.class, "userInfoViewHolder").get(profile);
        Method merged = UserInfoViewHolder.class.getDeclaredMethod("getmUserInfo");
        merged.setAccessible(true);
        // An area name that matches no district keeps the stored code 500106. "3000元以下" maps to
        // income key "1", and the nickname comes from the field text.
        field(R.id.tv_edit_userinfo_area).setText("不存在的区");
        field(R.id.tv_edit_userinfo_earning).setText("3000元以下");
        UserInfo info = (UserInfo) merged.invoke(holder);
        assertEquals("500106", info.getArea());
        assertEquals("1", info.getIncome());
        assertEquals("老张", info.getNickName());

        field(R.id.tv_edit_userinfo_mail).setText("zhang@example.cn");
        // Logging out on the server before saving sends the user to LoginActivity, and the profile
        // screen stays open.
        NetApiClient.getInstense(profile).getApiServices().userLoginout().execute();
        click(profile.findViewById(R.id.bt_menu));
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(profile.isFinishing());
    }

    /**
     * Reflective field accessor, an overload beside the view lookup `field(int)`.
     */
    private static java.lang.reflect.Field field(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
