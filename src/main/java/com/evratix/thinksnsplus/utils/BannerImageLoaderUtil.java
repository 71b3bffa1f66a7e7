package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.banner.loader.ImageLoader;
import com.evratix.thinksnsplus.R;

/**
 * Loads a banner page's picture whole (fitted), e.g. the photos of a commodity.
 */
public class BannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(imageView).load(path).placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).into(imageView);
    }
}
