package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.evratix.banner.loader.ImageLoader;
import com.evratix.thinksnsplus.R;

/**
 * Loads a page of the home page's top banner: the picture cropped to the page with rounded corners.
 */
public class HomeTopBannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.loadRoundImageDefault(imageView, path == null ? null : path.toString(),
                context.getResources().getDimensionPixelOffset(R.dimen.home_top_banner_radius));
    }
}
