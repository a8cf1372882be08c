package com.zm.appforyuqing.net.cookie;

import android.content.Context;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Sends the cookies that ReadCookie stored in the "netcookie" preferences back with every request.
 */
public class WriteCookie implements Interceptor {

    Context context;

    public WriteCookie(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = context.getSharedPreferences("netcookie", Context.MODE_PRIVATE).getStringSet("netcookie", new HashSet<String>());
        if (cookies.isEmpty()) {
            return chain.proceed(chain.request());
        }
        StringBuilder header = new StringBuilder();
        for (String cookie : cookies) {
            // Only the name=value part goes back, not the attributes such as Path.
            header.append(header.length() == 0 ? "" : "; ").append(cookie.split(";")[0]);
        }
        return chain.proceed(chain.request().newBuilder().header("Cookie", header.toString()).build());
    }
}
