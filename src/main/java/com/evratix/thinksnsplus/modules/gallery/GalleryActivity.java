/*
 * Starts GalleryActivity with everything it needs passed as intent extras under the three public
 * keys. The extras are the pictures, the index to open at, and optionally one rectangle list.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Looking through pictures from bundle_position on; the commit holds no content for it.
 */
public class GalleryActivity extends AppCompatActivity {
    public static final String BUNDLE_IMAGES = "bundle_images";
    public static final String BUNDLE_POSITION = "bundle_position";
    public static final String BUNDLE_RECTS = "bundle_rects";

    public static void startToGallery(Context context, int position, List<ImageBean> images, List<AnimationRectBean> rects) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(BUNDLE_POSITION, position);
        // The lists are copied into ArrayLists because putParcelableArrayListExtra takes only that
        // type. A null images list fails here.
        intent.putParcelableArrayListExtra(BUNDLE_IMAGES, new ArrayList<>(images));
        // When rects is null, the BUNDLE_RECTS extra is left out entirely rather than stored as an
        // empty list.
        if (rects != null) {
            intent.putParcelableArrayListExtra(BUNDLE_RECTS, new ArrayList<>(rects));
        }
        context.startActivity(intent);
    }
}
