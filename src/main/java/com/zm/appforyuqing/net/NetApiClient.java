/*
 * Holds one shared Retrofit client and its ApiServices proxy, built lazily on the first
 * getInstense call. Its wrappers build request objects, attach the stored app id and delegate to
 * ApiServices. All state is static, so every instance and caller sees the same client and app id.
 * getInstense must run before any wrapper or getRetrofit, since until then retrofit and
 * apiServices are null. Each later call re-reads the app id from shared preferences, so a newly
 * saved id takes effect on the next getInstense.
 */
package com.zm.appforyuqing.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zm.appforyuqing.App;
import com.zm.appforyuqing.constant.DeviceConstant;
import com.zm.appforyuqing.net.cookie.ReadCookie;
import com.zm.appforyuqing.net.cookie.WriteCookie;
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
import com.zm.appforyuqing.net.response.body.ResUser;
import com.zm.appforyuqing.net.response.body.ResUserInfo;
import com.zm.appforyuqing.utils.SPUtils;

import java.util.HashMap;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class NetApiClient {

    private final String TAG="NetApiClient";

    /**
     * Only the first getInstense call assigns these three fields, so the context passed on later
     * calls is not used.
     */
    static NetApiClient netApiClient;
    static Retrofit retrofit;
    static ApiServices apiServices;
    /**
     * Re-read on every getInstense call and sent as the appid header by every wrapper. It defaults
     * to an empty string when no id is stored.
     */
    public static String appid;


    NetApiClient() {

    }

    public static final NetApiClient getInstense(Context context) {
        if (netApiClient == null) {
            netApiClient = new NetApiClient();
            // Dates in request and response JSON are written and read with this pattern; a date
            // string in another format fails to parse.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
            GsonConverterFactory factory = GsonConverterFactory.create(gson);
            retrofit = new Retrofit.Builder().baseUrl(NetConstant.WEB_SERVICE_URL)
                    .addConverterFactory(factory).build();
            // The interceptors go on the client's list in this order, so ReadCookie runs before
            // WriteCookie on each call. They are added only once, because this block runs only
            // while no instance exists.
            retrofit.client().interceptors().add(new ReadCookie(context));
            retrofit.client().interceptors().add(new WriteCookie(context));

            apiServices = retrofit.create(ApiServices.class);

        }
        // Uses the application context rather than the argument, so the lookup does not depend on
        // which context the caller passed.
        appid = SPUtils.getSP(DeviceConstant.DEVICE_FILE_NAME, App.applicationContext).getString(DeviceConstant.DEVICE_APP_ID, "");

        return netApiClient;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }


    public ApiServices getApiServices() {
        return apiServices;
    }

    public String getAppId() {
        return appid;
    }

    public Call<Response<ResGetCheckCode>> getCheckCode(String phone)
    {
         ReqGetCheckCode checkCode=new ReqGetCheckCode(phone);
        return apiServices.getCheckCode(checkCode,appid);
    }

    /**
     * The one-argument form above builds the request from the phone number alone; this one also
     * passes a type.
     */
    public Call<Response<ResGetCheckCode>> getCheckCode(String phone,String type)
    {
        ReqGetCheckCode checkCode=new ReqGetCheckCode(phone,type);
        return apiServices.getCheckCode(checkCode,appid);
    }

    public  Call<Response<ResUser>> userLogin(String phone,String password,Context context)
    {

        Log.d(TAG, "userLogin() returned: " +retrofit.client());
        return apiServices.userLogin(new ReqUserLogin(phone,password),appid);
    }


    public Call<Response<ResQuerySurveyList>>  qurySurveyList(int page)
    {

        return apiServices.qurySurveyList(new ReqLimitEntity(page),appid);
    }

    public Call<Response<ResQueryMySurveyList>>  queryMySurveyList(String userid,int page)
    {
        return apiServices.queryMySurveyList(new ReqMySureyList(page,userid),appid);
    }

    public Call<Response<ResRefutesList>>  queryRefutesList(int page)
    {

        return apiServices.queryRefutesList(new ReqLimitEntity(page),appid);
    }

    public Call<Response<ResRefutesDetail>>  queryRefutesdetail(String id)
    {

        // The detail endpoint takes a map, so the id is sent under the key refutesId.
        HashMap<String,Object> requst=new HashMap<>();
        requst.put("refutesId",id);
        return apiServices.queryRefutesdetail(requst  ,appid);
    }


    public Call<Response<ResUserInfo>>  queryUserinfo(String id)
    {
        return apiServices.queryUserinfo(new ReqUserQeryInfo(id),appid);
    }

    public Call<Response<ResponseBody>> updatePassword(String id,String chdeckcode,String pass)
    {
       return apiServices.updatePassword(new ReqUpdatePassword(id,chdeckcode,pass),appid);
    }

    public Call<Response<ResponseBody>>  questionCommit(String conent,String id)
    {

        // ReqQuestionCommit takes the id first and the content second, the reverse of this
        // method's parameters.
        return apiServices.questionCommit(new ReqQuestionCommit(id,conent),appid);
    }

    public Call<Response<ResRegisterDivce>> registerDevice(String RegistrationId,String buildnumber,String version)
    {

        return apiServices.registerDevice(new ReqRegisterDivce(RegistrationId,buildnumber,version),appid);
    }

    public Call<Response<ResponseBody>>  registerUser(String phone,String cheadcode,String pass,String nickname,String imageurl)
    {

        // The constructor order differs from this method's: nickname, image URL, password, phone,
        // then check code. All five are Strings, so reordering either side swaps fields without a
        // compile error.
        return apiServices.registerUser(new ReqRegisterUser(nickname,  imageurl,  pass,  phone,  cheadcode ),appid);
    }

    /**
     * Sends the user id under the key userId to the achievement endpoint, which returns the cup
     * list.
     */
    public Call<Response<ResCuplist>> uerCupList(String userid)
    {
        HashMap<String,String> request=new HashMap<>();
        request.put("userId",userid);
       return apiServices.getCupList( request, appid);
    }

}
