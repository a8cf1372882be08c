/*
 * Stand-in for UMeng share's image: the address of the thumbnail of a shared link.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
