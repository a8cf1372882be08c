/*
 * Sets up and opens the Umeng share panel. initKey registers the QQ Zone and Weixin app keys with
 * PlatformConfig, and showShareWindow shares a web link with a title, a description and a
 * thumbnail to the platforms passed in.
 */
package com.zm.appforyuqing.business;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareBusiness {
    private final String TAG = "ShareBusiness";

    public static final void initKey(){
        String qqid="YOUR_QQ_APP_ID";
        String qpikey="YOUR_QQ_APP_KEY";
        String weicaht="YOUR_WEIXIN_APP_ID";
        String weisecure="YOUR_WEIXIN_APP_SECRET";
         PlatformConfig.setQQZone(qqid,qpikey);
        PlatformConfig.setWeixin(weicaht,weisecure);

    }

    public void showShareWindow(Activity context,String url,String title,String describe,String imgUrl, SHARE_MEDIA... lists){

        // imgUrl becomes the link's thumbnail, and the description is also sent as the share text.
        UMWeb web = new UMWeb(url, title, describe, new UMImage(context, imgUrl));
        // setDisplayList limits the panel to the media passed as lists.
        new ShareAction(context).withMedia(web)
                .setCallback(umShareListener).setDisplayList(lists)
                .withText(describe)
               .open();
    }

    /**
     * Only errors are acted on, by logging them; start, result and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Log.d(TAG, "onError() returned: " + throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    };





}
