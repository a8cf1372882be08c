/*
 * Holds one ImageView for a RecyclerView row, inflated from the image row layout by a static
 * factory.
 */
package com.zm.appforyuqing.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zm.appforyuqing.R;

public class ImageViewolder extends RecyclerView.ViewHolder{

    public static ImageViewolder getInstance(final Context context, ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the parent's layout params without
        // adding the view, because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_holder_image, parent, false);
        return new ImageViewolder(view);
    }

    ImageView titleImage;

    public ImageViewolder(View itemView) {
        super(itemView);
        titleImage = (ImageView) itemView.findViewById(R.id.view_holder_iamgeView);
    }

}
