/*
 * Stand-in for UMeng share's image, the thumbnail of a shared link; Android's share sheet takes
 * none, so nothing of it is kept.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
