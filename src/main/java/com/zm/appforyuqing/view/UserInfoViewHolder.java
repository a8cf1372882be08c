/*
 * Runs the profile editing screen. It binds the screen's views, shows the current profile as field
 * hints, and opens pickers that write the chosen labels into the fields. On save it merges the
 * typed values into a profile object and checks them. If a photo is pending, it uploads that file
 * first and stores the returned head image before sending the profile update. The holder keeps the
 * loaded profile, the system config with the option lists, the pending photo path and one loading
 * dialog; setData reads the loaded profile, so loadaData must run before it.
 */
package com.zm.appforyuqing.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zennovio.OptionPicker;
import com.zennovio.TimePopupWindow;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.UserInfoActivity;
import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.ResponseBody;
import com.zm.appforyuqing.net.fileupanddown.FileUpAndDown;
import com.zm.appforyuqing.net.response.body.ResSystemConfig;
import com.zm.appforyuqing.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoViewHolder {
    // Request codes used for activity results and permission requests
    public static final int REQUEST_CODE_OPEN_ALBUM = 1;
    /**
     * The album pick uses 1 and the camera uses 20, so their results can be told apart by request
     * code.
     */
    public static final int REQUEST_CODE_CAMERA = 20;
    /**
     * Used only when the camera permission is missing and the permission request is sent instead
     * of starting the camera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 10;

    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_menu)
    TextView btMenu;
    @BindView(R.id.im_edit_userinfo_userface)
    RoundImageView imEditUserinfoUserface;
    @BindView(R.id.tv_edit_userinfo_nickname)
    EditText tvEditUserinfoNickname;
    @BindView(R.id.tv_edit_userinfo_phone)
    EditText tvEditUserinfoPhone;
    @BindView(R.id.tv_edit_userinfo_sex)
    EditText tvEditUserinfoSex;
    @BindView(R.id.tv_edit_userinfo_birthday)
    EditText tvEditUserinfoBirthday;
    @BindView(R.id.tv_edit_userinfo_mail)
    EditText tvEditUserinfoMail;
    @BindView(R.id.tv_edit_userinfo_area)
    EditText tvEditUserinfoArea;
    @BindView(R.id.tv_edit_userinfo_school_age)
    EditText tvEditUserinfoSchoolAge;
    @BindView(R.id.tv_edit_userinfo_post)
    EditText tvEditUserinfoPost;
    @BindView(R.id.tv_edit_userinfo_earning)
    EditText tvEditUserinfoEarning;

    UserInfoActivity userInfoActivity;

    /**
     * The local file path of a new photo. When it is non-empty, saving uploads that file before
     * the profile update.
     */
    String iamgepath;
    /**
     * Filled by loadaData and changed in place by getmUserInfo, so unsaved edits build up on this
     * same object.
     */
    UserInfo mUserInfo;
    ResSystemConfig resSystemConfig;
    LoadingDialog loadingDialog;
    /**
     * Set to true by getmUserInfo whenever any field has text or a photo path exists; nothing in
     * this class sets it back to false.
     */
    boolean changed = false;

    /**
     * ButterKnife.bind must run first, because the bound view fields are null until it fills them
     * and the title views are used on the next lines.
     */
    public UserInfoViewHolder(UserInfoActivity userInfoActivity) {
        ButterKnife.bind(this, userInfoActivity.getWindow().getDecorView());
        loadingDialog = new LoadingDialog(userInfoActivity);
        tvActivityTitle.setText("编辑资料");
        this.userInfoActivity = userInfoActivity;
        btMenu.setText("保存");
    }



    /**
     * Stores the config and fills the area and income hints. Both lookups dereference mUserInfo,
     * so loadaData must have run first.
     */
    public void setData(ResSystemConfig resSystemConfig) {
        this.resSystemConfig = resSystemConfig;

        if (resSystemConfig != null && resSystemConfig.getCityKeys() != null) {
            // Only the map under the first city key is used, so area labels and lookups all come
            // from that one city's map.
            String citykey = resSystemConfig.getCityKeys()[0];
            Map<String, String> areamap = resSystemConfig.getCity().get(citykey);
            if (areamap != null && mUserInfo.getArea() != null) {
                tvEditUserinfoArea.setHint(areamap.get(mUserInfo.getArea()));
            }
        }
        if (resSystemConfig != null && resSystemConfig.getRevenue() != null  && mUserInfo.getIncome() != null) {
            tvEditUserinfoEarning.setHint(resSystemConfig.getRevenue().get(mUserInfo.getIncome()));
        }
    }

    @OnClick({R.id.bt_title_back, R.id.tv_edit_userinfo_sex, R.id.tv_edit_userinfo_birthday, R.id.tv_edit_userinfo_school_age, R.id.tv_edit_userinfo_post,
            R.id.tv_edit_userinfo_earning, R.id.tv_edit_userinfo_area, R.id.bt_menu, R.id.im_edit_userinfo_userface})
    public void onClick(View view) {
        // Each config-based case below does nothing while resSystemConfig is null.
        switch (view.getId()) {
            case R.id.bt_title_back:
                userInfoActivity.finish();
                break;
            case R.id.tv_edit_userinfo_sex:
                // Sex has a fixed list of two options, and the chosen option becomes the field
                // text as it stands.
                final OptionPicker optionPicker = new OptionPicker(userInfoActivity);
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                optionPicker.setData(list);
                optionPicker.setDataSelected(new OptionPicker.DataSelected() {
                    @Override
                    public void oneDatalselected(String option1, String option2, String options3) {
                        tvEditUserinfoSex.setText(option1);
                    }
                });
                optionPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_edit_userinfo_birthday: {
                // The chosen date is saved as yyyy-MM-dd, so 5 March 1990 becomes "1990-03-05",
                // the same form loadaData cuts from the stored birthday.
                final TimePopupWindow timePopupWindow = new TimePopupWindow(userInfoActivity, TimePopupWindow.Type.YEAR_MONTH_DAY);
                timePopupWindow.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        tvEditUserinfoBirthday.setText(simpleDateFormat.format(date));
                    }
                });
                timePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
            break;
            case R.id.tv_edit_userinfo_area: {
                if (resSystemConfig != null) {
                    final OptionPicker optionPicker1 = new OptionPicker(userInfoActivity);
                    List<String> list1 = new ArrayList<>();
                    // The options are display labels, listed in the map's own iteration order;
                    // getmUserInfo maps the chosen label back to its key.
                    for (String value : resSystemConfig.getCity().get(resSystemConfig.getCityKeys()[0]).values()) {
                        list1.add(value);
                    }

                    optionPicker1.setData(list1);
                    optionPicker1.setDataSelected(new OptionPicker.DataSelected() {
                        @Override
                        public void oneDatalselected(String option1, String option2, String options3) {
                            tvEditUserinfoArea.setText(option1);
                        }
                    });

                    // To preselect an option, the typed text is used if there is any, else the
                    // hint, else "". The first equal option is selected; with no match, index 0 is
                    // used. Example: empty text and hint "B" with options [A, B] selects 1.
                    String area = "";
                    if (tvEditUserinfoArea.getText().toString().equals("")) {
                        if (tvEditUserinfoArea.getHint() != null) {
                            area = tvEditUserinfoArea.getHint().toString();
                        }

                    } else {
                        area = tvEditUserinfoArea.getText().toString();
                    }
                    int item = 0;
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).equals(area)) {
                            item = i;
                            break;
                        }
                    }
                    optionPicker1.setSelectItem(item);
                    optionPicker1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }


            }
            break;
            case R.id.tv_edit_userinfo_school_age: {
                if (resSystemConfig != null) {
                    final OptionPicker optionPicker1 = new OptionPicker(userInfoActivity);
                    // The education keys are shown as labels, and the chosen key is saved without
                    // any mapping back.
                    List<String> list1 = Arrays.asList(resSystemConfig.getEduKeys());

                    optionPicker1.setData(list1);
                    optionPicker1.setDataSelected(new OptionPicker.DataSelected() {
                        @Override
                        public void oneDatalselected(String option1, String option2, String options3) {
                            tvEditUserinfoSchoolAge.setText(option1);
                        }
                    });

                    String schoolAge = "";
                    if (tvEditUserinfoSchoolAge.getText().toString().equals("")) {
                        if (tvEditUserinfoSchoolAge.getHint() != null) {
                            schoolAge = tvEditUserinfoSchoolAge.getHint().toString();
                        }

                    } else {
                        schoolAge = tvEditUserinfoSchoolAge.getText().toString();
                    }
                    String[] schoolAges = resSystemConfig.getEduKeys();
                    int item = 0;
                    for (int i = 0; i < schoolAges.length; i++) {
                        if (schoolAges[i].equals(schoolAge)) {
                            item = i;
                            break;
                        }
                    }
                    optionPicker1.setSelectItem(item);
                    optionPicker1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

            }
            break;
            case R.id.tv_edit_userinfo_post: {
                if (resSystemConfig != null) {
                    final OptionPicker optionPicker1 = new OptionPicker(userInfoActivity);
                    // The industry keys are shown and saved directly, the same way as education.
                    List<String> list1 = Arrays.asList(resSystemConfig.getIndustryKeys());

                    optionPicker1.setData(list1);
                    optionPicker1.setDataSelected(new OptionPicker.DataSelected() {
                        @Override
                        public void oneDatalselected(String option1, String option2, String options3) {
                            tvEditUserinfoPost.setText(option1);
                        }
                    });
                    String post = "";
                    if (tvEditUserinfoPost.getText().toString().equals("")) {
                        if (tvEditUserinfoPost.getHint() != null) {
                            post = tvEditUserinfoPost.getHint().toString();
                        }

                    } else {
                        post = tvEditUserinfoPost.getText().toString();
                    }
                    String[] posts = resSystemConfig.getIndustryKeys();
                    int item = 0;
                    for (int i = 0; i < posts.length; i++) {
                        if (posts[i].equals(post)) {
                            item = i;
                            break;
                        }
                    }
                    optionPicker1.setSelectItem(item);


                    optionPicker1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }

            }
            break;
            case R.id.tv_edit_userinfo_earning: {
                if (resSystemConfig != null) {
                    final OptionPicker optionPicker1 = new OptionPicker(userInfoActivity);
                    List<String> list1 = new ArrayList<>();
                    // The income options are the revenue map values, the labels. The key for the
                    // chosen label is found again in getmUserInfo.
                    for (String key : resSystemConfig.getRevenue().keySet()) {
                        String value = resSystemConfig.getRevenue().get(key);
                        list1.add(value);
                    }
                    optionPicker1.setData(list1);
                    optionPicker1.setDataSelected(new OptionPicker.DataSelected() {
                        @Override
                        public void oneDatalselected(String option1, String option2, String options3) {
                            tvEditUserinfoEarning.setText(option1);

                        }
                    });
                    String earning = "";
                    if (tvEditUserinfoEarning.getText().toString().equals("")) {
                        if (tvEditUserinfoEarning.getHint() != null) {
                            earning = tvEditUserinfoEarning.getHint().toString();
                        }

                    } else {
                        earning = tvEditUserinfoEarning.getText().toString();
                    }
                    int item = 0;
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).equals(earning)) {
                            item = i;
                            break;
                        }
                    }
                    optionPicker1.setSelectItem(item);
                    optionPicker1.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                }
            }
            break;
            case R.id.bt_menu:
                // getmUserInfo only overwrites values the user entered, so a nickname from the
                // loaded profile passes this check even if the field is left empty.
                final UserInfo userInfo = getmUserInfo();
                if (userInfo.getNickName() == null || "".equals(userInfo.getNickName())) {
                    ToastUtils.toastMsg(userInfoActivity, "请输入昵称");
                    break;
                } else if (userInfo.getEmail() != null && !userInfo.getEmail().equals("")) {
                    String regex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(userInfo.getEmail());
                    if (!matcher.matches()) {
                        ToastUtils.toastMsg(userInfoActivity, "请输入正确的邮箱");
                        break;
                    }
                }
                // With a pending photo, the loading dialog is shown and the file is uploaded
                // before the profile update is sent.
                if (iamgepath != null && !iamgepath.equals("")) {
                    loadingDialog.show();
                    FileUpAndDown.getInstance().uploadFile(new File(iamgepath)).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            loadingDialog.dismiss();
                            // OkHttp callbacks run off the main thread, so the toast is posted
                            // with runOnUiThread.
                            userInfoActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.toastMsg(userInfoActivity, "网络错误");
                                }
                            });
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            try {
                                // Reads body.headImg from the upload reply and sets it on the
                                // profile, then sends the update, which closes the dialog when it
                                // finishes.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                String userface = jsonObject.getJSONObject("body").getString("headImg");
                                userInfo.setHeadImg(userface);
                                updateUserinfo(userInfo);

                            } catch (JSONException e) {
                                // If the reply is not the expected JSON, the dialog is closed, an
                                // error toast is shown and no profile update is sent.
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                userInfoActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.toastMsg(userInfoActivity, "服务器访问错误");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // With no photo, the update is sent at once, without showing the loading
                    // dialog first.
                    updateUserinfo(userInfo);
                }


                break;
            case R.id.im_edit_userinfo_userface:
                final AlertDialog dlg = new AlertDialog.Builder(userInfoActivity).create();

                // The dialog is shown before its window content is replaced, so the alert_bottom
                // layout takes the place of the default content set up by show().
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.alert_bottom);

                window.setWindowAnimations(R.style.bottom_menu_style);
                Button btn_take_photo = (Button) window.findViewById(R.id.btn_position0);
                btn_take_photo.setText("拍照");
                btn_take_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera may not start if the permission is still missing; the dialog
                        // closes either way.
                        openCamare();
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
        }
    }


    /**
     * Picks an image from external media storage. The result comes back to the activity under
     * REQUEST_CODE_OPEN_ALBUM.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        userInfoActivity.startActivityForResult(intent, REQUEST_CODE_OPEN_ALBUM);
    }


    /**
     * On API 23 and up the camera permission is checked at run time. If it is missing, the camera,
     * read and write storage permissions are requested and nothing else happens, so iamgepath
     * stays as it was. Otherwise startCamera returns the path stored in iamgepath.
     */
    private void openCamare() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (userInfoActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                userInfoActivity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
            } else {
                iamgepath = ActivityIntent.startCamera(userInfoActivity, REQUEST_CODE_CAMERA);
            }
        } else {
            // Below API 23 the permissions come with the install, so the camera starts at once.
            iamgepath = ActivityIntent.startCamera(userInfoActivity, REQUEST_CODE_CAMERA);
        }
    }


    /**
     * The values are set as hints, not text, so the fields look empty until edited, and the later
     * empty-text checks keep the stored values.
     */
    public void loadaData(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        Glide.with(userInfoActivity).load(mUserInfo.getHeadImg()).into(imEditUserinfoUserface);
        tvEditUserinfoNickname.setHint(mUserInfo.getNickName());
        tvEditUserinfoPhone.setHint(mUserInfo.getTelephone());
        tvEditUserinfoMail.setHint(mUserInfo.getEmail());
        tvEditUserinfoPost.setHint(mUserInfo.getJob());
        tvEditUserinfoSchoolAge.setHint(mUserInfo.getEducation());
        tvEditUserinfoSex.setHint(mUserInfo.getSex());

        // This repeats setData's lookup, so the area hint is filled whichever of the two calls has
        // both the config and the profile.
        if (resSystemConfig != null && resSystemConfig.getCityKeys() != null) {
            String citykey = resSystemConfig.getCityKeys()[0];
            Map<String, String> areamap = resSystemConfig.getCity().get(citykey);
            if (areamap != null && mUserInfo.getArea() != null) {
                tvEditUserinfoArea.setHint(areamap.get(mUserInfo.getArea()));
            }
        }
        // The direct lookup below runs after this loop and sets the income hint again whenever
        // income is non-null.
        if (resSystemConfig != null && resSystemConfig.getRevenueKeys() != null) {
            String[] revenueKeys = resSystemConfig.getRevenueKeys();
            for (String revenuekey : revenueKeys) {
                if (revenuekey.equals(mUserInfo.getIncome())) {
                    tvEditUserinfoEarning.setHint(resSystemConfig.getRevenue().get(revenuekey));
                }
            }
        }
        if (resSystemConfig != null && resSystemConfig.getRevenue() != null  && mUserInfo.getIncome() != null) {
            tvEditUserinfoEarning.setHint(resSystemConfig.getRevenue().get(mUserInfo.getIncome()));
        }

        try {
            // The stored birthday is cut to its first 10 characters, so "1990-03-05 00:00:00"
            // shows as "1990-03-05". A null or shorter value throws; the exception is caught and
            // the hint is left unset.
            tvEditUserinfoBirthday.setHint(mUserInfo.getBorth().substring(0, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the field texts into mUserInfo and returns that same object. A field left empty keeps
     * its old value, and a new empty profile is made if none was loaded.
     */
    private UserInfo getmUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        String nickename = tvEditUserinfoNickname.getText().toString();
        if (!nickename.equals("")) {
            changed = true;
            mUserInfo.setNickName(nickename);
        }
        String sex = tvEditUserinfoSex.getText().toString();
        if (!sex.equals("")) {
            changed = true;
            mUserInfo.setSex(sex);
        }
        String birthday = tvEditUserinfoBirthday.getText().toString();
        if (!birthday.equals("")) {
            changed = true;
            mUserInfo.setBorth(birthday);
        }

        String email = tvEditUserinfoMail.getText().toString();
        if (!email.equals("")) {
            changed = true;
            mUserInfo.setEmail(email);
        }
        String area = tvEditUserinfoArea.getText().toString();
        if (!area.equals("")) {
            changed = true;
            // The area label is turned back into its key by scanning the first city's map. If
            // labels repeat, the last matching key wins; with no match, the area stays as it was.
            if (resSystemConfig != null && resSystemConfig.getCityKeys() != null) {
                String citykey = resSystemConfig.getCityKeys()[0];
                Map<String, String> areamap = resSystemConfig.getCity().get(citykey);
                if (areamap != null) {
                    for (String key : areamap.keySet()) {
                        if (areamap.get(key).equals(area)) {
                            mUserInfo.setArea(key);
                        }
                    }
                }
            }
        }
        String schoolAge = tvEditUserinfoSchoolAge.getText().toString();
        if (!schoolAge.equals("")) {
            changed = true;
            mUserInfo.setEducation(schoolAge);
        }

        String job = tvEditUserinfoPost.getText().toString();
        if (!job.equals("")) {
            changed = true;
            mUserInfo.setJob(job);
        }
        String icon = tvEditUserinfoEarning.getText().toString();
        if (!icon.equals("")) {
            changed = true;
            // The income label is turned back into its revenue key in the same way: the last match
            // wins, and no match leaves the income as it was.
            for (String key : resSystemConfig.getRevenue().keySet()) {
                if (resSystemConfig.getRevenue().get(key).equals(icon)) {
                    mUserInfo.setIncome(key);
                }
            }
        }
        // A pending photo alone is enough to set changed, even when no text field was edited.
        if (iamgepath != null && !"".equals(iamgepath)) {
            changed = true;
        }
        return mUserInfo;
    }

    public String getIamgepath() {
        return iamgepath;
    }

    /**
     * A non-empty path makes the next save upload that file before the profile update.
     */
    public void setIamgepath(String iamgepath) {
        this.iamgepath = iamgepath;
    }

    /**
     * This only shows a preview; iamgepath decides whether anything is uploaded.
     */
    public void setImageBitmap(Bitmap imageBitmap) {
        imEditUserinfoUserface.setImageBitmap(imageBitmap);
    }





    private void updateUserinfo(UserInfo userInfo) {
        // On success it closes the dialog, shows a toast and finishes the activity. On failure it
        // runs the parent callback's handling, shows the server's error message and closes the
        // dialog.
        NetApiClient.getInstense(userInfoActivity).getApiServices().updataUserinfo(userInfo).enqueue(new NologinCallBack<ResponseBody>(userInfoActivity) {
            @Override
            public void onSucess(ResponseBody responseBody) {
                loadingDialog.dismiss();
                ToastUtils.toastMsg(userInfoActivity, "保存成功");
                userInfoActivity.finish();
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                ToastUtils.toastMsg(userInfoActivity, netError.getErrorMsg());
                loadingDialog.dismiss();
            }
        });
    }


}
