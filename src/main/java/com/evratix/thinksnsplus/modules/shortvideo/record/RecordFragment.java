/*
 * Hands recording to the device's camera app through ACTION_VIDEO_CAPTURE, then passes the
 * returned video to VideoSelectFragment.onVideoChosen with this fragment's arguments.
 * onActivityResult ignores other requests, cancelled captures and results without a URI. pathOf
 * turns the returned URI into a file path where it can.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectFragment;
import com.zycx.shortvideo.media.VideoInfo;
import com.zycx.shortvideo.view.AspectFrameLayout;
import com.zycx.shortvideo.view.AsyncRecyclerview;
import com.zycx.shortvideo.view.ProgressView;
import com.zycx.shortvideo.view.ShutterButton;

/**
 * The recorder: the shutter records a video with the device's camera; the recording goes where the screen was opened
 * for, as a picked video does.
 */
public class RecordFragment extends TSFragment<AppBasePresenter> {
    /**
     * Picks out this capture's result in onActivityResult.
     */
    static final int REQUEST_CODE_RECORD = 1201;

    AspectFrameLayout mLayoutAspect;
    ShutterButton mBtnTake;
    AsyncRecyclerview mEffectList;
    ProgressView mTymTest;
    TextView mTvCountdown;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    ImageView mIvLeft;
    ImageView mIvRight;

    /**
     * The bundle becomes the fragment's arguments, which carry the routing extras onVideoChosen
     * reads after recording.
     */
    public static RecordFragment C1(Bundle bundle) {
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mToolbarLeft.setOnClickListener(v -> onBackPressed());
        mBtnTake.setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // resolveActivity returns null when no app can capture video; the error is shown
            // instead of starting an intent nothing can handle.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CODE_RECORD);
            } else {
                showSnackErrorMessage(getString(R.string.record_no_camera));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a missing URI leaves the screen open and
        // unchanged.
        if (requestCode != REQUEST_CODE_RECORD || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setPath(pathOf(data.getData()));
        VideoSelectFragment.onVideoChosen(mActivity, getArguments(), videoInfo);
    }

    /**
     * A file URI gives its path directly. A content URI is looked up in MediaStore's DATA column.
     * If the query yields no row or a null value, the URI's own string is returned as the path.
     * The cursor is closed by the try block, and a null cursor is allowed.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.toString();
    }
}
