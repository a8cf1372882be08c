/*
 * Lets each request proceed unchanged, then copies any Set-Cookie headers of the response into the
 * private "netcookie" preferences and returns the response untouched. The stored set is read
 * first, each incoming cookie replaces the stored one whose text before the first "=" matches, and
 * the merged set plus the raw header string are written back.
 */
package com.zm.appforyuqing.net.cookie;

import android.content.Context;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

public class ReadCookie implements Interceptor {

    Context context;

    public ReadCookie(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String hearderCookie = response.header("Set-Cookie");
        // The set from getStringSet is copied into a new HashSet, since Android requires that the
        // returned set not be modified in place.
        HashSet<String> cookies = new HashSet<String>(context.getSharedPreferences("netcookie", Context.MODE_PRIVATE).getStringSet("netcookie", new HashSet<String>()));
        // header() yields only the last Set-Cookie value, and that value is what gets saved as
        // "stringcookie". When it is null or empty, nothing is written and the stored cookies stay
        // as they were.
        if (hearderCookie != null && !hearderCookie.isEmpty()) {
            for (String header : response.headers("Set-Cookie")) {
                // A new value replaces the stored cookie of the same name; the others stay.
                String name = header.split("=")[0];
                for (Iterator<String> stored = cookies.iterator(); stored.hasNext(); ) {
                    if (stored.next().split("=")[0].equals(name)) stored.remove();
                }
                cookies.add(header);
            }
            // The two writes commit separately.
            context.getSharedPreferences("netcookie", Context.MODE_PRIVATE).edit().putStringSet("netcookie", cookies).commit();
            context.getSharedPreferences("netcookie", Context.MODE_PRIVATE).edit().putString("stringcookie", hearderCookie).commit();
        }
        return response;
    }
}
