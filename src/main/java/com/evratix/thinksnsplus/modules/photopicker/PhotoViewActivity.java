package com.evratix.thinksnsplus.modules.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

import me.iwf.photopicker.entity.Photo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Looking at the picked photos (the paths bundle_all_photos), from bundle_position on, with bundle_selected_photos chosen; the commit holds no content for it.
 */
public class PhotoViewActivity extends AppCompatActivity {
    public static final String BUNDLE_ALL_PHOTOS = "bundle_all_photos";
    public static final String BUNDLE_SELECTED_PHOTOS = "bundle_selected_photos";
    public static final String BUNDLE_RECTS = "bundle_rects";
    public static final String BUNDLE_MAX_COUNT = "bundle_max_count";
    public static final String BUNDLE_POSITION = "bundle_position";

    public static void startToPhotoView(Activity activity, ArrayList<Photo> allPhotos, ArrayList<Photo> selectedPhotos,
                                        ArrayList<? extends AnimationRectBean> rects, int maxCount, int position) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putStringArrayListExtra(BUNDLE_ALL_PHOTOS, paths(allPhotos));
        intent.putStringArrayListExtra(BUNDLE_SELECTED_PHOTOS, paths(selectedPhotos));
        intent.putParcelableArrayListExtra(BUNDLE_RECTS, new ArrayList<>(rects));
        intent.putExtra(BUNDLE_MAX_COUNT, maxCount);
        intent.putExtra(BUNDLE_POSITION, position);
        activity.startActivity(intent);
    }

    private static ArrayList<String> paths(ArrayList<Photo> photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }
}
