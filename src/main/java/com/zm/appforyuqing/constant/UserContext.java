/*
 * Keeps the logged-in User in memory and mirrors it as JSON in a private preferences file under
 * one key. The constructor reloads the saved user, so a new instance starts logged in if a user
 * was saved before. setCurrentUser changes only memory, and saveUserInfo must be called to persist
 * the change.
 */
package com.zm.appforyuqing.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zm.appforyuqing.entity.User;

public class UserContext {
    static final String SP_KEY_LOGIN_INFO = "user_login_info";
    static final String SP_USER ="sp_user_cfg";

    //维护当前登录user的缓存
    private User mUser;
    private Context mContext;

    public UserContext( Context context){
        mContext = context;
        //将本地缓存拉取下，并且是序列化的信息转换成对象
        loadUserInfoFromDisk();
    }

    //将本地缓存拉取下
    private void loadUserInfoFromDisk(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_USER,
                Context.MODE_PRIVATE);
        String loginInfoStr = sharedPreferences.getString(SP_KEY_LOGIN_INFO, null);
        //判断缓存数据是否为空
        if (!TextUtils.isEmpty(loginInfoStr)) {
            // Gson turns the stored JSON back into a User; an absent or empty entry leaves mUser
            // null, so hasLogin reports false.
            User user = new Gson().fromJson(loginInfoStr,User.class);
            setCurrentUser(user);
        }
    }

    //写文件，将user信息转换成一个String，然后这个String存下
    public void saveUserInfo(){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_USER,
                Context.MODE_PRIVATE);;
        // A null user clears every entry in this preferences file, and after that the Gson form of
        // mUser is still written under the login key.
        if (mUser == null) {
             //mUser等于null就是退出登录，修改sp的缓存信息
            sharedPreferences.edit().clear().commit();
        }
        //将User对象转换成String
        String userStr = new Gson().toJson(mUser);
        sharedPreferences.edit().putString(SP_KEY_LOGIN_INFO,userStr).commit();
    }

    public UserContext setCurrentUser(User user){
        mUser = user;
        // Returning this lets a caller chain saveUserInfo right after setting the user.
        return this;
    }

    public User getCurrentUser(){
        return mUser;
    }

    public boolean hasLogin(){
        return mUser != null;
    }

    public String getCurrentUserId(){
        // Gives an empty string instead of null when no user is held.
        return hasLogin()?mUser.getUserId():"";
    }
}
