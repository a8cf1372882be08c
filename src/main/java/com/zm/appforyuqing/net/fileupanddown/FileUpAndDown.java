/*
 * Builds multipart upload calls on one OkHttpClient held by the instance. getInstance lazily
 * creates a shared instance, while the public constructor can still create others, each with its
 * own client.
 */
package com.zm.appforyuqing.net.fileupanddown;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class FileUpAndDown {
    static FileUpAndDown fileUpAndDown=null;
     OkHttpClient okHttpClient;
    static public final FileUpAndDown getInstance(){
        if(fileUpAndDown == null){
            fileUpAndDown =new FileUpAndDown();
        }
        return fileUpAndDown;
    }

    public FileUpAndDown(){
        this.okHttpClient=new OkHttpClient();
    }

    public Call uploadFile(File file){
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("imgs", file.getName(), RequestBody.create(
                        MediaType.parse("image/jpeg"), file))
                .build();
        // The system property yuqing.upload, when set, replaces the default address.
        Request request = new Request.Builder().url(System.getProperty("yuqing.upload", "http://upload.example:8082/appweb/client/client_upload!photoupload.do")).post(requestBody)
                .build();
        // The Call is returned without being executed, so the caller must enqueue or execute it.
        Call call = this.okHttpClient.newCall(request);
        return call;
    }
}
