/*
 * Static helpers that start the app's screens: each builds an explicit Intent to the target
 * activity and calls startActivity on the context passed in. User-scoped screens get the User as a
 * Serializable under "USER", the key UserInfoActivity reads back. startWebViewActivity passes a
 * title and URL, and startCamera launches the system camera with an output file and returns that
 * file's path, so the caller can read the photo once onActivityResult reports success.
 */
package com.zm.appforyuqing.activity.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.zm.appforyuqing.activity.FeedBackActivity;
import com.zm.appforyuqing.activity.ForgetPasswordActivity;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.LoginActivity;
import com.zm.appforyuqing.activity.RefutesDetailActivity;
import com.zm.appforyuqing.activity.RegisterActivity;
import com.zm.appforyuqing.activity.UserCupActivity;
import com.zm.appforyuqing.activity.UserInfoActivity;
import com.zm.appforyuqing.activity.WebViewActivity;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.vote.UserVoteActivity;

import java.io.File;

public class ActivityIntent {

    public static final void startLoginActivity(Activity activity){
        Intent intent=new Intent(activity,LoginActivity.class);
        activity.startActivity(intent);
    }

    public static final void startRegisterActivity(Activity activity){
        Intent intent=new Intent(activity,RegisterActivity.class);
        activity.startActivity(intent);
    }

    public static final void startForgetPassowordActivity(Activity activity){
        Intent intent=new Intent(activity,ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    public static final void startHomePageActivity(Activity activity, User user) {
        Intent intent = new Intent(activity, HomePageActivity.class);
        Bundle bundle = new Bundle();
        // The "USER" key must match what the target activity reads, as in UserInfoActivity.intArg.
        bundle.putSerializable("USER", user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Accepts a Context rather than an Activity so list adapters can call it with their own
     * context.
     */
    public static final void startRefutesActivity(Context activity, String resid) {
        Intent intent = new Intent(activity, RefutesDetailActivity.class);
        Bundle bundle = new Bundle();
        // The rumor id travels under the key "RefutesDetailActivity".
        bundle.putSerializable("RefutesDetailActivity", resid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static final void startUserCenterCup(Activity activity, User user) {
        Intent intent = new Intent(activity, UserCupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static final void startUserCenterUserinfo(Activity activity, User user) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //TODO 用户中心历史记录
    public static final void startUserCenterHistory(Activity activity, User user) {

    }
    //TODO 用户中心参与辟谣
    public static final void startUserCenterJoin(Activity activity, User user) {

    }
    // 用户中心意见反馈
    public static final void startUserCenterFeedback(Activity activity, User user) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static final void startUserVoteActivity(Context activity,String voteid){
        Intent intent=new Intent(activity, UserVoteActivity.class);
        // The vote id is put directly on the intent under "VOTEID", not inside a Bundle.
        intent.putExtra("VOTEID",voteid);
        activity.startActivity(intent);

    }


    public static final void startUserCenterAgree(Activity activity, User user) {
        // Opens the agreement page in WebViewActivity with a fixed title and URL.
        startWebViewActivity(activity, "用户协议", "http://app.example:8082/web/agreement.html");
    }

    public static final void startWebViewActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // WebViewActivity receives its values under the keys "title" and "url".
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    /**
     * 跳转系统相机
     *
     * @param activity    来源的activity
     * @param requestcode 监听requestcode
     * @return 返回图片的路径
     */
    public static final String startCamera(Activity activity,int requestcode) {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The current time in milliseconds makes each capture's file name distinct.
        String take_path = Environment.getExternalStorageDirectory() + "/yuqing/" + System.currentTimeMillis() + ".jpg";
        File f = new File(Environment.getExternalStorageDirectory() + "/yuqing/");
        if (!f.exists()) {
            f.mkdir();
        }
        openCameraIntent.putExtra("orientation", 0);
        // EXTRA_OUTPUT makes the camera write the full image to this file, which is why the caller
        // keeps the returned path rather than reading the picture from the result intent.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(take_path)));
        activity.startActivityForResult(openCameraIntent, requestcode);
        // The file holds a photo only after the camera returns RESULT_OK for this request code.
        return take_path;
    }
}
