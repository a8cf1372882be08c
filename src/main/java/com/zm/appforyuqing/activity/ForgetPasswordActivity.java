/*
 * Password reset screen. Tapping send validates the phone field, disables the send button and
 * starts a 60-second countdown on the TimeHandler. It then requests an SMS code through
 * BaseBusiness.getCheckCode with type "1", and controlerGetCheckCode reports the outcome. Tapping
 * submit validates the phone, code and new password, shows the loading dialog and calls
 * UserCenterBusiness.updatePassword, whose result comes back in controlTrueFalse. The shared time
 * field drives the countdown: the handler counts it up to 60, and setting it to 60 from a callback
 * makes the next tick end the countdown.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.business.BaseBusiness;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.contorl.BaseControler;
import com.zm.appforyuqing.contorl.TrueFalseControl;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.LoadingDialog;

public class ForgetPasswordActivity extends BaseActivity implements BaseControler, TrueFalseControl {
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.et_forget_check_code)
    EditText etForgetCheckCode;
    @BindView(R.id.et_forget_send_check_code)
    TextView etForgetSendCheckCode;
    @BindView(R.id.et_forget_password)
    EditText etForgetPassword;
    @BindView(R.id.bt_forget_commit)
    TextView btForgetCommit;
    String phone;
    String checkCode;
    String passWrod;
    /**
     * Seconds elapsed in the countdown, from 0 to 60; 60 or more means the countdown is over.
     */
    int time;
    /**
     * Created with the activity on the main thread, so its ticks run on the UI thread and can
     * touch views.
     */
    TimeHandler timeHandler = new TimeHandler();
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        tvActivityTitle.setText("找回密码");
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.bt_title_back, R.id.et_forget_send_check_code, R.id.bt_forget_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_title_back: {
                finish();
                break;
            }
            case R.id.et_forget_send_check_code: {
                // cheeckPhone also stores the field text in phone, which the request below reads.
                if (cheeckPhone()) {
                    // Stays disabled until the countdown ends or the request fails, so no second
                    // code can be requested meanwhile.
                    etForgetSendCheckCode.setEnabled(false);
                    timeHandler.start();
                    BaseBusiness baseBusiness = new BaseBusiness(this);
                    baseBusiness.getCheckCode(phone, "1", this);
                }
                break;
            }
            case R.id.bt_forget_commit: {
                // The && chain short-circuits, so only the first empty field is toasted and later
                // fields are not read into their members.
                if (cheeckPhone() && checkCheckCode() && checkPassWord()) {
                    loadingDialog.show();
                    UserCenterBusiness business = new UserCenterBusiness(this);
                    business.updatePassword(phone, checkCode, passWrod, this);
                }
                break;
            }
        }
    }

    private boolean cheeckPhone() {
        phone = etForgetPhone.getText().toString();
        boolean b = true;
        if (phone.equals("")) {
            ToastUtils.toastMsg(this, "请输入手机号");
            b = false;
        }
        return b;
    }

    private boolean checkCheckCode() {
        checkCode = etForgetCheckCode.getText().toString();
        boolean b = true;
        if (checkCode.equals("")) {
            ToastUtils.toastMsg(this, "请输入验证码");
            b = false;
        }
        return b;
    }

    private boolean checkPassWord() {
        passWrod = etForgetPassword.getText().toString();
        boolean b = true;
        if (passWrod.equals("")) {
            ToastUtils.toastMsg(this, "请输入密码");
            b = false;
        }
        return b;
    }

    @Override
    public void controlerGetCheckCode(NetError netError) {
        if (netError == null) {
            ToastUtils.toastMsg(this, "请注意查收短信");
        } else {
            // Setting time to 60 makes the next queued tick end the countdown instead of showing
            // more seconds; the button is also reset right away.
            time = 60;
            ToastUtils.toastMsg(this, netError.getErrorMsg());
            etForgetSendCheckCode.setEnabled(true);
            etForgetSendCheckCode.setText("发送验证码");
        }
    }

    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: start sets time to 0, so the first tick shows 60秒 and sets time to 1. The
            // tick at time 59 shows 1秒, and the next one, at 60, re-enables the button.
            if (time < 60) {
                etForgetSendCheckCode.setText((60 - time) + "秒");
                time++;
                this.sendEmptyMessageDelayed(1, 1000);
            } else {
                // Drops any tick still queued, so the countdown stops here.
                removeMessages(1);
                etForgetSendCheckCode.setEnabled(true);
                etForgetSendCheckCode.setText("发送验证码");
            }
        }

        public void start() {
            time = 0;
            // Clearing queued ticks first keeps a restart from running two chains of ticks at
            // once.
            removeMessages(1);
            this.sendEmptyMessage(1);
        }
    }


    @Override
    public void controlTrueFalse(int modeName, NetError netError) {
        // The dialog is closed for every mode, including modes the switch ignores.
        loadingDialog.dismiss();
        switch (modeName) {
            case 0: {
                if (netError == null) {
                    // Makes any pending countdown tick end the countdown rather than keep updating
                    // the label.
                    time = 60;
                    ToastUtils.toastMsg(this, "修改成功");
                    finish();
                } else {
                    ToastUtils.toastMsg(this, netError.getErrorMsg());
                }
                break;
            }
        }
    }
}
