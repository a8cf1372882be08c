/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to a path relative to
 * the base URL the client is built with, and serializes its @Body argument through the client's
 * converter. Each returns an unexecuted Call that the caller enqueues or executes. Most results
 * are wrapped in the shared Response envelope so that BaseCallBack can check the header's error
 * code, and endpoints with no useful payload use the empty ResponseBody. Most methods send the app
 * id in an appid header, which NetApiClient reads from stored preferences.
 */
package com.zm.appforyuqing.net;

import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.net.reqest.ReqGetCheckCode;
import com.zm.appforyuqing.net.reqest.ReqLimitEntity;
import com.zm.appforyuqing.net.reqest.ReqMySureyList;
import com.zm.appforyuqing.net.reqest.ReqQuestionCommit;
import com.zm.appforyuqing.net.reqest.ReqRegisterDivce;
import com.zm.appforyuqing.net.reqest.ReqRegisterUser;
import com.zm.appforyuqing.net.reqest.ReqUpdatePassword;
import com.zm.appforyuqing.net.reqest.ReqUserLogin;
import com.zm.appforyuqing.net.reqest.ReqUserQeryInfo;
import com.zm.appforyuqing.net.response.Response;
import com.zm.appforyuqing.net.response.body.ResCuplist;
import com.zm.appforyuqing.net.response.body.ResGetCheckCode;
import com.zm.appforyuqing.net.response.body.ResQueryMySurveyList;
import com.zm.appforyuqing.net.response.body.ResQuerySurveyList;
import com.zm.appforyuqing.net.response.body.ResRefutesDetail;
import com.zm.appforyuqing.net.response.body.ResRefutesList;
import com.zm.appforyuqing.net.response.body.ResRegisterDivce;
import com.zm.appforyuqing.net.response.body.ResShearInfno;
import com.zm.appforyuqing.net.response.body.ResSystemConfig;
import com.zm.appforyuqing.net.response.body.ResUpdataApp;
import com.zm.appforyuqing.net.response.body.ResUser;
import com.zm.appforyuqing.net.response.body.ResUserCenterData;
import com.zm.appforyuqing.net.response.body.ResUserInfo;
import com.zm.appforyuqing.vote.vo.VoteResp;
import com.zm.appforyuqing.vote.vo.VotesRes;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface ApiServices {

    @POST("cqyqweb/client/client_member!deviceReg.do")
    Call<Response<ResRegisterDivce>> registerDevice(@Body ReqRegisterDivce registerDivce,@Header("appid")String appid);

    /**
     * One of two GET endpoints, the other being getAppVersion. It sends no body, only the header.
     */
    @GET("cqyqweb/client/client_member!baseConfig.do")
    Call<Response<ResSystemConfig>> getSystemConfig(@Header("appid")String appid);

    /**
     * Returns VoteResp directly rather than the Response envelope, so BaseCallBack, which expects
     * Response<T>, cannot serve as its callback.
     */
    @POST("cqyqweb/client/client_vote!load.do")
    Call<VoteResp> loadVoteDetail(@Body HashMap<String,String> voteDetailIni,@Header("appid")String appid);

    @POST("cqyqweb/client/client_vote!saveVote.do")
    Call<Response<ResponseBody>> commitVoteResult(@Body VotesRes res, @Header("appid")String appid);

    @POST("cqyqweb/client/client_member!verifyCode.do")
    Call<Response<ResGetCheckCode>> getCheckCode(@Body ReqGetCheckCode reqGetCheckCode,@Header("appid")String appid);

    @POST("cqyqweb/client/client_member!register.do")
    Call<Response<ResponseBody>> registerUser(@Body ReqRegisterUser objet,@Header("appid")String appid);


    @POST("cqyqweb/client/client_member!login.do")
    Call<Response<ResUser>> userLogin(@Body ReqUserLogin body,@Header("appid") String appid);


    /**
     * One of four endpoints sent without the appid header; the others are getAppVersion,
     * userLoginout and getShearInfo.
     */
    @POST("cqyqweb/client/client_member!updateInfo.do")
    Call<Response<ResponseBody>> updataUserinfo(@Body UserInfo userInfo);


    @POST("cqyqweb/client/client_vote!survey.do")
    Call<Response<ResQuerySurveyList>> qurySurveyList(@Body ReqLimitEntity reqLimitEntity,@Header("appid") String appid);


    @POST("cqyqweb/client/client_vote!mysurvey.do")
    Call<Response<ResQueryMySurveyList>> queryMySurveyList(@Body ReqMySureyList reqLimitEntity, @Header("appid") String appid);

    @POST("cqyqweb/client/client_refute!refutes.do")
    Call<Response<ResRefutesList>> queryRefutesList(@Body ReqLimitEntity reqMySureyList, @Header("appid") String appid);


    /**
     * Takes a free-form map, which NetApiClient fills with the single key refutesId.
     */
    @POST("cqyqweb/client/client_refute!refutesDetail.do")
    Call<Response<ResRefutesDetail>> queryRefutesdetail(@Body HashMap<String,Object> reqMySureyList, @Header("appid") String appid);

    @GET("cqyqweb/client/client_version!load.do")
    Call<Response<ResUpdataApp>> getAppVersion();

    /**
     * The map carries the key userId, as NetApiClient.uerCupList builds it.
     */
    @POST("cqyqweb/client/client_member!achievement.do")
    Call<Response<ResCuplist>> getCupList(@Body HashMap<String,String> userid, @Header("appid") String appid);

    @POST("cqyqweb/client/client_member!personalinfo.do")
    Call<Response<ResUserInfo>> queryUserinfo(@Body  ReqUserQeryInfo userid, @Header("appid") String appid);

    /**
     * NetApiClient has no wrapper for this endpoint. Callers reach it through getApiServices and
     * build the map themselves.
     */
    @POST("cqyqweb/client/client_member!personalCenter.do")
    Call<Response<ResUserCenterData>> getUserCenterData(@Body  HashMap<String,String> userid, @Header("appid") String appid);

    @POST("cqyqweb/client/client_member!findPassword.do")
    Call<Response<ResponseBody>> updatePassword(@Body  ReqUpdatePassword userid, @Header("appid") String appid);

    @POST("cqyqweb/client/client_member!loginOut.do")
    Call<Response<ResponseBody>> userLoginout();

    @POST("cqyqweb/client/client_member!suguestion.do")
    Call<Response<ResponseBody>> questionCommit(@Body ReqQuestionCommit userid, @Header("appid") String appid);

    @POST("cqyqweb/client/client_share!shareInfo.do")
    Call<Response<ResShearInfno>> getShearInfo();
}
