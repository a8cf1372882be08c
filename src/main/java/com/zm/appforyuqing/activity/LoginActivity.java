/*
 * Login screen that keeps the login button disabled until an app version check answers, then sends
 * phone and password to the user-centre login and opens the home page on success. onCreate binds
 * the views and starts the version check with this activity as the UpdataAppControler, so
 * controlerUpDateApp decides whether login becomes enabled and may show an upgrade dialog. A click
 * on login either registers the device, when NetApiClient.appid is empty, or checks both fields
 * into the phone and password fields and calls login. The login result comes back through
 * controlUserLogin.
 */
package com.zm.appforyuqing.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.activityViewHanlder.LoginActivityViewHanlder;
import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.business.BaseBusiness;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.constant.AppEnv;
import com.zm.appforyuqing.contorl.UpdataAppControler;
import com.zm.appforyuqing.contorl.UserCenterLoginControler;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.response.body.ResUpdataApp;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.LoadingDialog;

/**
 * <pre>
 *     desc   : 登录页面
 * </pre>
 */

public class LoginActivity extends BaseActivity implements UserCenterLoginControler, UpdataAppControler {


    private final String TAG = "LoginActivity";
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;

    @BindView(R.id.bt_login_forget)
    TextView btLoginForget;
    @BindView(R.id.bt_login_register)
    TextView btLoginRegister;
    LoginActivityViewHanlder loginActivityViewHanlder;
    /**
     * Shown before each login request and dismissed in controlUserLogin whether the request failed
     * or not.
     */
    LoadingDialog loadingDialog;
    /**
     * Set only when the server marks the update as forced, and read by the cancel button of the
     * update dialog.
     */
    boolean isAndroidForceUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);


        Log.d(TAG, "onCreate() returned: " + this);
        // Disabled here so no login can start before controlerUpDateApp has run; every path there
        // enables it again except a forced update.
        btLogin.setEnabled(false);
        new BaseBusiness(this).getAppVersion(this, this);

    }

    @OnClick({R.id.bt_login, R.id.bt_login_forget, R.id.bt_login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // With an empty appid the click registers the device instead of logging in, and no
                // login request is sent on this click.
                if (NetApiClient.appid.equals("")) {
                    new BaseBusiness(this).registerDevice(this);
                } else {
                    // checkPhone runs first and short-circuits, so an empty phone shows only its
                    // own toast and the password is not read.
                    if (checkPhone() && checkPassword()) {
                        loadingDialog.show();
                        new UserCenterBusiness(this).login(phone, password, this, this);
                    }

                }

                break;
            case R.id.bt_login_forget:
                ActivityIntent.startForgetPassowordActivity(this);
                break;
            case R.id.bt_login_register:
                ActivityIntent.startRegisterActivity(this);
                break;

        }

    }

    /**
     * Filled by checkPhone and checkPassword as a side effect and then passed to login; the text
     * is not trimmed, so a field holding only spaces passes the empty check.
     */
    String phone = "";
    String password = "";

    private boolean checkPhone() {
        phone = etLoginUsername.getText().toString();
        if (phone.equals("")) {
            ToastUtils.toastMsg(this, "请输入手机号码");
            return false;
        }
        return true;
    }

    private boolean checkPassword() {
        password = etLoginPassword.getText().toString();
        if (password.equals("")) {
            ToastUtils.toastMsg(this, "请输入密码");
            return false;
        }
        return true;
    }


    @Override
    public void controlUserLogin(User user, NetError error) {
        loadingDialog.dismiss();
        if (error != null) {
            ToastUtils.toastMsg(this, error.getErrorMsg());
        } else {
            Log.d(TAG, "controlUserLogin() returned: " + this);
            AppEnv.getUserContext().setCurrentUser(user).saveUserInfo();
            ActivityIntent.startHomePageActivity(this, user);
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy() returned: ");
        super.onDestroy();
    }


    @Override
    public void controlerUpDateApp(ResUpdataApp resUpdataApp) {
        if (resUpdataApp != null) {
            try {
                // Compares the installed versionCode with the server's number: for server 5 and
                // installed 4 the dialog shows, and with force flag 1 the login button stays
                // disabled; for server 4 and installed 4 login is simply enabled. A null response
                // or NameNotFoundException also just enables login.
                PackageInfo pi = getPackageManager().getPackageInfo("com.zm.appforyuqing", 0);
                int appversion = pi.versionCode;
                if (resUpdataApp.getAndroidVersionNum() > appversion) {

                    if (1 == resUpdataApp.getAndroidForceUpdate()) {
                        isAndroidForceUpdate = true;
                    } else {
                        btLogin.setEnabled(true);
                    }
                    showUpLoadDialog(resUpdataApp);
                } else {
                    btLogin.setEnabled(true);

                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                btLogin.setEnabled(true);
            }
        } else {
            btLogin.setEnabled(true);
        }

    }

    public void showUpLoadDialog(final ResUpdataApp resUpdataApp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更新提示");
        builder.setMessage(resUpdataApp.getAndroidNotes());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel on a forced update closes the activity; on an optional one it only closes
                // the dialog, leaving login enabled.
                if (isAndroidForceUpdate) {//如果是强制更新直接退出程序
                    finish();
                }
            }
        });
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the update through BaseBusiness with the download URL taken from the
                // server response.
                new BaseBusiness(LoginActivity.this).upDateAPk(LoginActivity.this, resUpdataApp.getAndroidUrl());
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
