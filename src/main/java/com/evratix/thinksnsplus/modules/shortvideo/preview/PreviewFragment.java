/*
 * initView reads the argument into mPaths and sets up two callbacks on the player. play stores the
 * index in mPlaying and loads that file; the prepared callback hides the cover and starts
 * playback; the completion callback loads the next index, wrapping around. onPause and onResume
 * pause and restart the player as the screen leaves and returns.
 */
package com.evratix.thinksnsplus.modules.shortvideo.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.zycx.shortvideo.view.VideoPreviewView;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the videos of "path" (one path, or a list played one after another, over and over); the first frame covers
 * the player until it starts.
 */
public class PreviewFragment extends TSFragment<AppBasePresenter> {
    VideoPreviewView mVideoView;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    TextView mToolbarCenter;
    ImageView mCover;
    RelativeLayout mToolBar;
    /**
     * The files to play, in order; this list is empty when the argument is missing or of another
     * type.
     */
    private final ArrayList<String> mPaths = new ArrayList<>();
    private int mPlaying;

    public static PreviewFragment newInstance(Bundle bundle) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // A list has to be stored as a String ArrayList. Any other type, or no "path" at all,
        // leaves mPaths empty, and then nothing plays.
        Object path = args.get("path");
        if (path instanceof ArrayList) {
            mPaths.addAll(args.getStringArrayList("path"));
        } else if (path instanceof String) {
            mPaths.add((String) path);
        }
        mToolbarCenter.setText(R.string.video_preview_title);
        mToolbarRight.setVisibility(View.GONE);
        mToolbarLeft.setOnClickListener(v -> onBackPressed());
        mVideoView.setOnPreparedListener(mp -> {
            mCover.setVisibility(View.GONE);
            mVideoView.start();
        });
        // With three paths, finishing index 2 loads index 0; with one path, the same file loads
        // again.
        mVideoView.setOnCompletionListener(mp -> play((mPlaying + 1) % mPaths.size()));
        if (!mPaths.isEmpty()) {
            // The cover always shows the first file, even while later files load.
            Glide.with(mCover).load(new File(mPaths.get(0))).into(mCover);
            play(0);
        }
    }

    private void play(int index) {
        mPlaying = index;
        mVideoView.setVideoPath(mPaths.get(index));
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player restarts only when there is something to play.
        if (!mPaths.isEmpty()) {
            mVideoView.start();
        }
    }
}
