/*
 * Turns each Retrofit result into one of two callbacks: onSucess with the body when the envelope's
 * error code is "00" or "0", and onfiled with a NetError otherwise. Both of the following are
 * reported as code "500" with a fixed message: any exception during that handling (a missing body
 * or header, a null code, or one thrown by onSucess itself) and any transport failure.
 */
package com.zm.appforyuqing.net;

import com.zm.appforyuqing.net.response.ResHeader;
import com.zm.appforyuqing.net.response.Response;

import retrofit.Callback;
import retrofit.Retrofit;

public abstract class BaseCallBack<T extends ResponseBody> implements Callback<Response<T>> {
    private  final String TAG="BaseCallBack";
    @Override
    public void onResponse(retrofit.Response<Response<T>> response, Retrofit retrofit) {
        try {
            ResHeader header =response.body().getHeader() ;
            if(header.getErrorCode().equals("00")||header.getErrorCode().equals("0")) {

                onSucess(response.body().getBody());
            }
            else {
                if(header.getErrorMsg().equals("no login"))
                {

                }
                onfiled(new NetError(header.getErrorCode(), header
                            .getErrorMsg()));
            }

        } catch (Exception e) {
            onfiled(new NetError("500", "服务器访问错误"));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        onfiled(new NetError("500", "网络错误"));
    }


    public abstract void onSucess(T t);
    public abstract void onfiled(NetError error);
}
