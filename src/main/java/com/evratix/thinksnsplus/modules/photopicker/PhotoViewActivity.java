/*
 * Lets the user page through photos, change which ones are chosen, and hand that choice back to
 * the caller. startToPhotoView turns the Photo lists into path strings and starts the activity for
 * a result; from then on, photos are compared by path. mSelectedPhotos is the state shared by the
 * check button, the done label and the result, and it is saved across recreation. Each page change
 * and each toggle calls updateCheck to redraw the check and the count.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

import me.iwf.photopicker.entity.Photo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Looking at the picked photos (the paths bundle_all_photos), from bundle_position on, with bundle_selected_photos
 * chosen: a check per photo (at most bundle_max_count), and "done" returns the chosen paths under
 * bundle_selected_photos, in the order of the photos.
 */
public class PhotoViewActivity extends AppCompatActivity {
    public static final String BUNDLE_ALL_PHOTOS = "bundle_all_photos";
    public static final String BUNDLE_SELECTED_PHOTOS = "bundle_selected_photos";
    public static final String BUNDLE_RECTS = "bundle_rects";
    public static final String BUNDLE_MAX_COUNT = "bundle_max_count";
    public static final String BUNDLE_POSITION = "bundle_position";
    /**
     * Request code the caller matches in its activity result to pick up the chosen paths.
     */
    public static final int REQUEST_CODE = 1002;

    private ArrayList<String> mAllPhotos;
    private ArrayList<String> mSelectedPhotos;
    private int mMaxCount;
    private ViewPager mVpPhotos;
    private ImageView mIvCheck;
    private TextView mTvDone;

    /**
     * The result comes back to the activity, which hands it on to its fragment.
     */
    public static void startToPhotoView(Activity activity, ArrayList<Photo> allPhotos, ArrayList<Photo> selectedPhotos,
                                        ArrayList<? extends AnimationRectBean> rects, int maxCount, int position) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putStringArrayListExtra(BUNDLE_ALL_PHOTOS, paths(allPhotos));
        intent.putStringArrayListExtra(BUNDLE_SELECTED_PHOTOS, paths(selectedPhotos));
        intent.putParcelableArrayListExtra(BUNDLE_RECTS, new ArrayList<>(rects));
        intent.putExtra(BUNDLE_MAX_COUNT, maxCount);
        intent.putExtra(BUNDLE_POSITION, position);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Keeps the order of the list; from here on, two Photo objects with the same path count as one
     * photo.
     */
    private static ArrayList<String> paths(ArrayList<Photo> photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        mAllPhotos = getIntent().getStringArrayListExtra(BUNDLE_ALL_PHOTOS);
        // After recreation the saved selection wins over the intent's, so checks made on screen
        // survive, for example, a rotation.
        mSelectedPhotos = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(BUNDLE_SELECTED_PHOTOS)
                : getIntent().getStringArrayListExtra(BUNDLE_SELECTED_PHOTOS);
        // Without a max, the cap is the number of photos: with 5 photos, all 5 can be chosen.
        mMaxCount = getIntent().getIntExtra(BUNDLE_MAX_COUNT, mAllPhotos.size());
        mVpPhotos = findViewById(R.id.vp_photos);
        mIvCheck = findViewById(R.id.iv_photo_check);
        mTvDone = findViewById(R.id.tv_done);
        mVpPhotos.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAllPhotos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the key and the view are the
                // same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh ImageView is made for each page, filled by Glide from the path, and
                // removed again in destroyItem.
                ImageView photo = new ImageView(container.getContext());
                Glide.with(PhotoViewActivity.this).load(mAllPhotos.get(position)).into(photo);
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mVpPhotos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the check mark in step with the page now shown.
                updateCheck();
            }
        });
        mVpPhotos.setCurrentItem(getIntent().getIntExtra(BUNDLE_POSITION, 0));
        mIvCheck.setOnClickListener(v -> toggleCheck());
        mTvDone.setOnClickListener(v -> done());
        // Needed for the first page as well: calling setCurrentItem with position 0, the item
        // already shown, fires no page change.
        updateCheck();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(BUNDLE_SELECTED_PHOTOS, mSelectedPhotos);
    }

    private void toggleCheck() {
        // Removal is checked before the cap, so at the cap a photo can still be unchecked; only
        // adding is refused. Example: with a max of 3 and 3 chosen, checking a fourth shows the
        // tip and changes nothing.
        String photo = mAllPhotos.get(mVpPhotos.getCurrentItem());
        if (mSelectedPhotos.contains(photo)) {
            mSelectedPhotos.remove(photo);
        } else if (mSelectedPhotos.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.photo_view_max_tip, mMaxCount), Toast.LENGTH_SHORT).show();
        } else {
            mSelectedPhotos.add(photo);
        }
        updateCheck();
    }

    private void updateCheck() {
        boolean checked = mSelectedPhotos.contains(mAllPhotos.get(mVpPhotos.getCurrentItem()));
        mIvCheck.setImageResource(checked ? R.mipmap.ico_choose_fill : R.mipmap.ico_choose_stroke);
        // The format gets the chosen count and the cap, in that order.
        mTvDone.setText(getString(R.string.photo_view_done_format, mSelectedPhotos.size(), mMaxCount));
    }

    private void done() {
        // Rebuilds the choice in the order of all photos: all [a, b, c] with [c, a] chosen returns
        // [a, c]. Chosen paths that are not among all photos are dropped.
        ArrayList<String> kept = new ArrayList<>();
        for (String photo : mAllPhotos) {
            if (mSelectedPhotos.contains(photo)) {
                kept.add(photo);
            }
        }
        // Only done sets RESULT_OK; leaving by back keeps the default result, RESULT_CANCELED,
        // with no data.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BUNDLE_SELECTED_PHOTOS, kept));
        finish();
    }
}
