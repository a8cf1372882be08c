/*
 * Fragment that inflates one image view and loads a URL into it with Glide. The URL travels in the
 * argument bundle under the key imgeUrl. The one-argument constructor writes that key, and
 * onCreateView reads it back, so the value comes from the arguments and not from the field.
 */
package com.zm.appforyuqing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zm.appforyuqing.R;

/**
 * 显示图片的Fragment
 */
public class ImageViewFragment extends Fragment {
    ImageView imageView;
    String imgeUrl;

    public ImageViewFragment() {
    }

    /**
     * Stores the URL both in the field and in the arguments; onCreateView reads only the arguments
     * copy.
     */
    public ImageViewFragment(String imgeUrl) {
        this.imgeUrl = imgeUrl;
        Bundle arguments = new Bundle();
        arguments.putString("imgeUrl", imgeUrl);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.view_holder_image, null);
        imageView = (ImageView) view.findViewById(R.id.view_holder_iamgeView);
        imgeUrl = getArguments().getString("imgeUrl");
        // Glide ties the load to the host activity.
        Glide.with(getActivity()).load(imgeUrl).into(imageView);
        return view;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
