/*
 * Stand-in for UMeng share's ShareAction: open() hands the link, title and text to Android's share
 * sheet (an ACTION_SEND chooser) instead of the SDK's own platform panel, and tells the callback.
 * The platform is chosen in the sheet, so the callback gets no SHARE_MEDIA (null).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private String text;
    private UMShareListener listener;
    private SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, (text == null ? web.getDescription() : text) + " " + web.toUrl());
        if (listener != null) {
            listener.onStart(null);
        }
        try {
            activity.startActivity(Intent.createChooser(send, web.getTitle()));
            if (listener != null) {
                listener.onResult(null);
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(null, e);
            }
        }
    }
}
