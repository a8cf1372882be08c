/*
 * Sends user-account requests (register, login, logout, user info, password change, cup list,
 * ShearInfo and user-center data) and hands each result to a controller callback. Every method
 * gets the client from NetApiClient.getInstense, builds one call and passes it to enqueue with a
 * NologinCallBack, so the result comes back through the callback rather than as a return value. On
 * success the controller gets the payload, or nothing, with a null NetError. On failure it gets
 * null data and the NetError. The class keeps no state beyond the Context it was built with.
 */
package com.zm.appforyuqing.business;

import android.content.Context;

import com.zm.appforyuqing.contorl.BaseControler;
import com.zm.appforyuqing.contorl.ShearInfoContorler;
import com.zm.appforyuqing.contorl.TrueFalseControl;
import com.zm.appforyuqing.contorl.UserCenterDataControler;
import com.zm.appforyuqing.contorl.UserCenterLoginControler;
import com.zm.appforyuqing.contorl.UserCenterRegisterControler;
import com.zm.appforyuqing.contorl.UserCenterUserInfoControler;
import com.zm.appforyuqing.contorl.UserCupControler;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.ResponseBody;
import com.zm.appforyuqing.net.response.body.ResCuplist;
import com.zm.appforyuqing.net.response.body.ResShearInfno;
import com.zm.appforyuqing.net.response.body.ResUser;
import com.zm.appforyuqing.net.response.body.ResUserCenterData;
import com.zm.appforyuqing.net.response.body.ResUserInfo;

import java.util.HashMap;

public class UserCenterBusiness {
    /**
     * Used to reach the NetApiClient singleton and to build each callback; login uses the Context
     * passed to it instead of this field.
     */
    Context context;

    public UserCenterBusiness(Context context) {
        this.context = context;
    }

    /**
     * Sends the sign-up fields in one call; the response body is ignored, so the controller learns
     * only whether the request failed.
     */
    public void commitRegister(String phone, String checkCode, String password, String nikeName, String photoUrl,
                               final UserCenterRegisterControler userCenterRegisterControler){
        NetApiClient.getInstense(context).registerUser(phone, checkCode, password, nikeName, photoUrl)
                .enqueue(new NologinCallBack<ResponseBody>(context) {
                    @Override
                    public void onSucess(ResponseBody responseBody) {
                        userCenterRegisterControler.controlerUserRegister(null);
                    }
                    @Override
                    public void onfiled(NetError netError) {
                        // The base callback's own failure handling runs first and the controller
                        // is told afterwards; every failure branch here keeps this order except
                        // the one in getUserCenterData.
                        super.onfiled(netError);
                        userCenterRegisterControler.controlerUserRegister(netError);
                    }
                });
    }

    /**
     * The context parameter shadows the field, so both the client lookup and the callback use the
     * caller's Context, which is also forwarded to userLogin.
     */
    public void login(String phone, String password, Context context, final UserCenterLoginControler userCenterLoginControler) {
        NetApiClient.getInstense(context).userLogin(phone, password, context)
                .enqueue(new NologinCallBack<ResUser>(context) {
                    @Override
                    public void onSucess(ResUser resUser) {
                        // Only the User inside the response reaches the controller; storing it as
                        // the current user is left to the controller.
                        userCenterLoginControler.controlUserLogin(resUser.getUser(), null);

                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        userCenterLoginControler.controlUserLogin(null, netError);
                    }
                });

    }

    /**
     * Calls userLoginout straight on the API services object and reports through BaseControler's
     * only method, controlerGetCheckCode: null on success, the error on failure.
     */
    public void loginout(final BaseControler baseControler) {
        NetApiClient.getInstense(context).getApiServices().userLoginout()
                .enqueue(new NologinCallBack<ResponseBody>(context) {
                    @Override
                    public void onSucess(ResponseBody responseBody) {
                        baseControler.controlerGetCheckCode(null);
                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        baseControler.controlerGetCheckCode(netError);
                    }
                });

    }

    /**
     * The user is looked up by the given id, not by the stored current user, and the UserInfo from
     * the response goes to the controller.
     */
    public void queryUserInfo(String userId, final UserCenterUserInfoControler userCenterUserInfoControler) {
        NetApiClient.getInstense(context).queryUserinfo(userId)
                .enqueue(new NologinCallBack<ResUserInfo>(context) {
                    @Override
                    public void onSucess(ResUserInfo resUser) {
                        userCenterUserInfoControler.controlUserInfo(resUser.getUser(), null);

                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        userCenterUserInfoControler.controlUserInfo(null, netError);
                    }
                });
    }

    public void updatePassword(String phone, String checkCode, String password,final TrueFalseControl trueFalseControl) {
        NetApiClient.getInstense(context).updatePassword(phone, checkCode, password)
                .enqueue(new NologinCallBack<ResponseBody>(context) {
                    @Override
                    public void onSucess(ResponseBody responseBody) {
                        // Mode 0 is sent on both paths, so the caller can tell success from
                        // failure only by whether netError is null.
                        trueFalseControl.controlTrueFalse(0,null);
                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        trueFalseControl.controlTrueFalse(0,netError);
                    }
                });
    }

    /**
     * On success the achievement list and the achievement credit from one response go out
     * together.
     */
    public void userCupList(String userId, final UserCupControler userCupControler){
        NetApiClient.getInstense(context).uerCupList(userId)
                .enqueue(new NologinCallBack<ResCuplist>(context) {
                    @Override
                    public void onSucess(ResCuplist resCuplist) {
                        userCupControler.controlerUserCupList(resCuplist.getAchievement(),
                                resCuplist.getAchievementCredit(), null);
                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        // Failure sends a null list and a credit of 0, so a credit of 0 on its own
                        // does not show that the request failed; check netError.
                        userCupControler.controlerUserCupList(null, 0, netError);
                    }
                });
    }

    /**
     * Needs no user id and goes straight to the API services object; the controller gets the info
     * part of the response.
     */
    public void getShearInfo(final ShearInfoContorler shearInfoContorler){
        NetApiClient.getInstense(context).getApiServices().getShearInfo()
                .enqueue(new NologinCallBack<ResShearInfno>(context) {
                    @Override
                    public void onSucess(ResShearInfno resShearInfno) {
                        shearInfoContorler.contoler_shearInfo(resShearInfno.getInfo(), null);
                    }

                    @Override
                    public void onfiled(NetError netError) {
                        super.onfiled(netError);
                        shearInfoContorler.contoler_shearInfo(null, netError);
                    }
                });
    }

    public void getUserCenterData(String userId, final UserCenterDataControler userCenterDataControler){
        // The user id is sent as a one-entry map under the key "userId", and an empty string is
        // passed as the second argument.
        HashMap<String,String> quest=new HashMap<>();
        quest.put("userId",userId);
        NetApiClient.getInstense(context).getApiServices().getUserCenterData(quest,"")
                .enqueue(new NologinCallBack<ResUserCenterData>(context) {
                    @Override
                    public void onSucess(ResUserCenterData responseBody) {
                        userCenterDataControler.controlerUserCenterdata(responseBody.getPersonalCenter(),null);
                    }

                    @Override
                    public void onfiled(NetError netError) {
                        // This branch skips super.onfiled, so the base callback's failure handling
                        // does not run and only the controller sees the error.
                        userCenterDataControler.controlerUserCenterdata(null,netError);
                    }
                });
    }
}
