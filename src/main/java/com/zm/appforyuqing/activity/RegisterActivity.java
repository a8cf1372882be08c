/*
 * Runs the sign-up screen: the user enters a phone number, asks for a verification code, picks a
 * sex and a password, and can attach an avatar from the camera or the album. Clicks go through
 * onClick. The check methods copy the form into the phone, sex, password and checkCode fields,
 * which registeruser then reads, so they must succeed before it runs. With an avatar path set,
 * registeruser first uploads the file and passes the returned image address to the registration
 * request; without one it registers with an empty address. Replies arrive in controlerGetCheckCode
 * and controlerUserRegister, and TimeHandler runs a 60-second countdown on the send-code button.
 */
package com.zm.appforyuqing.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.business.BaseBusiness;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.contorl.BaseControler;
import com.zm.appforyuqing.contorl.UserCenterRegisterControler;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.fileupanddown.FileUpAndDown;
import com.zm.appforyuqing.utils.ImageUtil;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.LoadingDialog;
import com.zm.appforyuqing.view.RoundImageView;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements BaseControler, UserCenterRegisterControler {
    private final String TAG = "RegisterActivity";
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_check_code)
    EditText etRegisterCheckCode;
    @BindView(R.id.tv_register_send_check_code)
    TextView tvRegisterSendCheckCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.bt_register_commit)
    TextView btRegisterCommit;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.rb_register_man)
    RadioButton rbRegisterMan;
    @BindView(R.id.rb_register_women)
    RadioButton rbRegisterWomen;
    @BindView(R.id.rg_register_sex)
    RadioGroup rgRegisterSex;
    @BindView(R.id.tv_register_agree)
    TextView tvRegisterAgree;
    @BindView(R.id.im_register_userface)
    RoundImageView imRegisterUserface;
    @BindView(R.id.rl_register_userface)
    RelativeLayout rlRegisterUserface;
    /**
     * Form values filled in by the check methods; sex keeps the man-button value until checkSex
     * overwrites it.
     */
    String phone = "";
    String sex = "男";
    String password = "";
    String checkCode = "";
    LoadingDialog loadingDialog;
    String imgeUrl = "";
    /**
     * Drives the send-code countdown. time counts elapsed seconds and is shared with
     * controlerGetCheckCode, which pushes it past 60 to end the countdown early.
     */
    TimeHandler timeHandler = new TimeHandler();
    /**
     * Local path of the chosen avatar. It is set when the camera starts or when an album pick
     * returns, and it is empty or null when there is no avatar, in which case registeruser skips
     * the upload.
     */
    String iamgepath = "";

    int time = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(R.style.tackPhotoActivity);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvActivityTitle.setText("注册");
        setAgreeTest();
        // Created once, shown when a valid form is committed, and dismissed in
        // controlerUserRegister.
        loadingDialog = new LoadingDialog(this);

    }

    @OnClick({R.id.bt_title_back, R.id.tv_register_send_check_code, R.id.bt_register_commit, R.id.tv_register_agree, R.id.rl_register_userface})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_register_userface:
                // The dialog is shown first and its window content is then replaced with the
                // bottom-menu layout. Its three buttons are wired below, and each action also
                // closes the dialog.
                final AlertDialog dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window window = dlg.getWindow();
                // 设置窗口的内容页面,alert_bottom.xml文件中定义view内容
                window.setContentView(R.layout.alert_bottom);
                //设置底部出现的样式
                window.setWindowAnimations(R.style.bottom_menu_style);
                Button btn_take_photo = (Button) window.findViewById(R.id.btn_position0);
                btn_take_photo.setText("拍照");
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        dlg.dismiss();
                    }
                });
                Button btn_openalbum = (Button) window.findViewById(R.id.btn_position1);
                btn_openalbum.setText("从相册中选择");
                btn_openalbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAlbum();
                        dlg.dismiss();
                    }
                });
                Button cancel = (Button) window.findViewById(R.id.cancel_btn);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                break;
            case R.id.tv_register_send_check_code:
                if (checkPhone()) {
                    // The button is disabled and the countdown started before the request, so
                    // repeated taps cannot send a second one; controlerGetCheckCode re-enables it
                    // on failure.
                    tvRegisterSendCheckCode.setEnabled(false);
                    timeHandler.sendEmptyMessage(1);
                    new BaseBusiness(this).getCheckCode(phone, this);
                }
                break;
            case R.id.bt_register_commit:
                // && stops at the first failing check, so only the first empty field is reported.
                // Each check also stores its field value, which registeruser reads.
                if (checkPhone() && checkSex() && checkPassword() && checkCheckCode()) {
                    loadingDialog.show();
                    registeruser();
                }
                break;
            case R.id.tv_register_agree:
                ActivityIntent.startUserCenterAgree(this, null);
                break;
            case R.id.bt_title_back:
                finish();
                break;
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        /**
         如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
         */
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 marks album results in onActivityResult; the camera uses 20.
        startActivityForResult(intent, 1);
    }

    private void takePhoto() {
        //第一步：检查是否有相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the camera permission is checked at runtime. If it is missing, the
            // request goes out and onRequestPermissionsResult opens the camera once it is granted;
            // otherwise the camera opens now and the path from startCamera is kept.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，申请权限。
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
            } else {
                iamgepath = ActivityIntent.startCamera(this,20);
            }
        } else {
            iamgepath = ActivityIntent.startCamera(this,20);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在这里获取返回的图片
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // 拍照的图片路径在启动相机时已保存
        } else if (requestCode == 20) {
            // No photo was taken, so nothing lies at the saved path.
            iamgepath = null;
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // getPickPic returns null for a media-store image of 10 MB or more, which clears the
            // avatar path.
            iamgepath = getPickPic(data);

        }
        // This runs for every result, including cancelled ones. iamgepath then keeps its previous
        // value after a cancelled album pick, or is null after a cancelled photo or a rejected album pick.
        Bitmap bitmap = ImageUtil.getSmallBitmap(iamgepath);   //显示图片
        // When no bitmap comes back, the avatar shown before stays in place.
        if (bitmap != null) {
            imRegisterUserface.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取相册所选图片的绝对路径，超过10M时返回null
     */
    private String getPickPic(Intent data) {
        String filepathtemp;
        String picfile = data.getDataString();
        if (!TextUtils.isEmpty(picfile) && picfile.toLowerCase().startsWith("file:///")) {
            filepathtemp = data.getData().getPath();
        } else {
            //这里开始的第二部分，获取图片的路径：
            String[] proj = {MediaStore.Images.Media.DATA};
            //在媒体库中查询所选图片
            Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            //最后根据列索引获取图片路径
            filepathtemp = cursor.getString(column_index);
            File file = new File(filepathtemp);
            // 10 * 1024 * 1024 is 10,485,760 bytes. The test is >=, so a file of exactly that size
            // is already refused.
            if (file.length() >= 10 * 1024 * 1024) { //图片不小于10M时不予使用
                ToastUtils.toastMsg(this, "请选择10M以下图片");
                return null;
            }
        }
        return filepathtemp;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onActivityResult() returned: " + requestCode);
        // takePhoto asks for the camera and storage together under code 10, and the camera opens
        // once the camera permission is granted.
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功
                    iamgepath = ActivityIntent.startCamera(this,20);
                }
            }
        }
    }

    private void setAgreeTest() {
        SpannableString s = new SpannableString("点击完成表示您同意我们的用户注册协议");
        //这里需要字符的下标，"用户注册协议"从第12个字符开始
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appthem)), 12, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRegisterAgree.setText(s);
    }

    /**
     * 判断手机号是否为空
     */

    private boolean checkPhone() {
        // Only emptiness is checked: any non-empty text is accepted and kept in phone for both the
        // code request and registration.
        boolean result = true;
        phone = etRegisterPhone.getText().toString();
        if (phone.equals("")) {
            ToastUtils.toastMsg(this, "请输入手机号码");
            result = false;
        }
        return result;
    }

    /**
     * 判断性别是否被选
     */
    private boolean checkSex() {
        boolean result = true;
        // getCheckedRadioButtonId returns -1 when neither button is checked, which falls through
        // to the default branch.
        int selectId = rgRegisterSex.getCheckedRadioButtonId();

        switch (selectId) {
            case R.id.rb_register_man:
                sex = "男";
                break;
            case R.id.rb_register_women:
                sex = "女";
                break;
            default:
                ToastUtils.toastMsg(this, "请选择性别");
                result = false;
                break;

        }
        return result;
    }

    /**
     * 密码是否为空
     */

    private boolean checkPassword() {
        boolean result = true;
        password = etRegisterPassword.getText().toString();
        if (password.equals("")) {
            ToastUtils.toastMsg(this, "请输入密码");
            result = false;
        }
        return result;
    }

    /**
     * 验证码是否为空
     */

    private boolean checkCheckCode() {
        boolean result = true;
        checkCode = etRegisterCheckCode.getText().toString();
        if (checkCode.equals("")) {
            ToastUtils.toastMsg(this, "请输入验证码");
            result = false;
        }
        return result;
    }

    /**
     * 获取验证码回调
     *
     * @param netError
     */
    @Override
    public void controlerGetCheckCode(NetError netError) {
        if (netError != null) {
            ToastUtils.toastMsg(this, netError.getErrorMsg());
            tvRegisterSendCheckCode.setEnabled(true);
            // 70 is not below 60, so the next TimeHandler tick takes the reset branch: it restores
            // the label, re-enables the button and sets time back to 0.
            time = 70;
        }
    }

    @Override
    public void controlerUserRegister(NetError netError) {
        // Both outcomes end the loading phase, so the dialog is dismissed first; on success the
        // screen closes.
        loadingDialog.dismiss();
        if (netError != null) {
            ToastUtils.toastMsg(this, netError.getErrorMsg());
        } else {
            ToastUtils.toastMsg(this, "创建成功");
            finish();
        }
    }

    /**
     * 注册账号
     */
    private void registeruser() {
        if (iamgepath!=null && !"".equals(iamgepath)){
            // The file is uploaded first, and registration is sent only from the upload callback.
            // OkHttp runs these callbacks off the main thread, so the failure paths post
            // controlerUserRegister through runOnUiThread, since it touches the dialog and toasts.
            Call call = FileUpAndDown.getInstance().uploadFile(new File(iamgepath));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            controlerUserRegister(new NetError("500", "网络错误"));
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful() && response.body()!=null){
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Expects a response shaped like {"body":{"headImg":"..."}}. A missing
                            // key throws JSONException, reported below.
                            String userface = jsonObject.getJSONObject("body").getString("headImg");
                            Log.d(TAG, "onResponse() returned: "+userface);
                            new UserCenterBusiness(RegisterActivity.this).commitRegister(
                                    phone, checkCode, password, sex,
                                    userface, RegisterActivity.this
                            );
                            // Skips the error report below; the registration callback later
                            // dismisses the dialog.
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // An error reply, or one without headImg, ends the attempt as a failed registration.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            controlerUserRegister(new NetError("500", "服务器访问错误"));
                        }
                    });
                }
            });
        }else {
            // No avatar: the request goes straight to registration with an empty image address.
            new UserCenterBusiness(this).commitRegister(
                    phone, checkCode, password, sex,
                    "", this
            );
        }

    }


    /**
     * Each message 1 adds one to time, reschedules itself a second later and shows the seconds
     * left. Starting from 0 the label reads 59秒, then 58秒 and so on down to 0秒, and the tick after
     * time reaches 60 restores the label, re-enables the button and resets time.
     */
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (time < 60) {
                time++;
                sendEmptyMessageDelayed(1, 1000);
                tvRegisterSendCheckCode.setText(60 - time + "秒");
            } else {
                // Drops any tick still queued so the countdown stops here.
                removeMessages(1);
                tvRegisterSendCheckCode.setText("发送验证码");
                tvRegisterSendCheckCode.setEnabled(true);
                time = 0;
            }
        }
    }
}
