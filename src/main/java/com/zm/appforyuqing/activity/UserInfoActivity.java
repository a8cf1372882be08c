/*
 * Loads a user's profile into UserInfoViewHolder and handles picture results for it. onCreate
 * reads the serialized User from the "USER" intent extra, then asks UserCenterBusiness for that
 * user's details and BaseBusiness for the system config, passing this activity as the callback for
 * both. The results come back through controlUserInfo and controlerSystemConfig and are handed to
 * the view holder. onActivityResult updates the holder's image path after a camera or album
 * request and shows a reduced bitmap loaded from that path.
 */
package com.zm.appforyuqing.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.business.BaseBusiness;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.contorl.SystemConfigContorler;
import com.zm.appforyuqing.contorl.UserCenterUserInfoControler;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.response.body.ResSystemConfig;
import com.zm.appforyuqing.utils.ImageUtil;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.UserInfoViewHolder;

import java.io.File;

public class UserInfoActivity extends BaseActivity implements UserCenterUserInfoControler, SystemConfigContorler {

    User user;
    BaseBusiness baseBusiness;

    UserInfoViewHolder userInfoViewHolder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(R.style.tackPhotoActivity);
        setContentView(R.layout.activity_edit_userinfo);

        // Created before initdata starts the queries, so both callbacks find a holder to fill.
        userInfoViewHolder = new UserInfoViewHolder(this);

        this.baseBusiness = new BaseBusiness(this);
        this.intArg();
        this.initdata();
    }

    /**
     * The launching intent must carry extras, because getExtras() is dereferenced directly; a
     * missing "USER" entry leaves user null.
     */
    void intArg() {
        user = (User) this.getIntent().getExtras().getSerializable("USER");
    }


    private void initdata() {
        // Without a user no request is sent at all, neither for the profile nor for the config.
        if (user != null) {
            UserCenterBusiness business = new UserCenterBusiness(this);
            // Passing this as the controller makes the result arrive in controlUserInfo.
            business.queryUserInfo(user.getUserId(), this);
            baseBusiness.getSystemConfig(this);
        }
    }


    @Override
    public void controlUserInfo(UserInfo userInfo, NetError error) {
        if (error == null) {
            // The id is read again from the launching intent and copied onto the returned UserInfo
            // before it is displayed.
            User user = (User) getIntent().getSerializableExtra("USER");
            userInfo.setUserId(user.getUserId());
            userInfoViewHolder.loadaData(userInfo);
        } else
            ToastUtils.toastMsg(this, error.getErrorMsg());
    }
    @Override
    public void controlerSystemConfig(ResSystemConfig resSystemConfig) {
        userInfoViewHolder.setData(resSystemConfig);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful capture the path already held by the view holder is kept, so the
        // bitmap step below loads the new photo from it.
        if(requestCode == UserInfoViewHolder.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {

        }else if (requestCode == UserInfoViewHolder.REQUEST_CODE_CAMERA) { // 没有拍照, 保存的路径下没有图片
            // A cancelled capture clears the path so the bitmap step below does not load a file
            // that was never written.
            userInfoViewHolder.setIamgepath(null);
        }else if (requestCode == UserInfoViewHolder.REQUEST_CODE_OPEN_ALBUM && resultCode == Activity.RESULT_OK) { // 如果是直接从相册获取
            String filepath=getPickPic(data);
            userInfoViewHolder.setIamgepath(filepath);
        }
        // Runs for every request code; only a non-null bitmap replaces the image that is shown.
        Bitmap bitmap= ImageUtil.getSmallBitmap(userInfoViewHolder.getIamgepath());
        if (bitmap!=null)
            userInfoViewHolder.setImageBitmap(bitmap);
    }

    private String getPickPic(Intent data) {
        String filepathtemp = null;
        String picfile = data.getDataString();
        if (!TextUtils.isEmpty(picfile) && picfile.toLowerCase().startsWith("file:///")) {
            filepathtemp = data.getData().getPath();
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor's lifecycle to this activity.
            Cursor cursor = this.managedQuery(data.getData(), proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filepathtemp = cursor.getString(columnIndex);
            File file = new File(filepathtemp);
            long fileSize = file.length();
            if (fileSize >= 10 * 1024 * 1024) {
                ToastUtils.toastMsg(this, "请选择10M以下图片");
                filepathtemp = null;
            }
        }
        return filepathtemp;
    }



}
