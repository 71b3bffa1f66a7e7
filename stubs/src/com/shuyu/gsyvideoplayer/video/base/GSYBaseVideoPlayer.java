// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: plays its url in a VideoView behind a cover, and can move itself over the whole window (fullscreen) and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Plays through its own VideoView, where the library drives playback through the shared
 * GSYVideoManager and its player core, so two of these players can play at once.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    protected final FrameLayout thumbContainer;
    protected final ImageView startButton;
    protected String url;
    protected VideoAllCallBack callBack;
    private boolean prepared;
    private boolean fullscreen;
    private ViewGroup smallParent;
    private int smallIndex;
    private ViewGroup.LayoutParams smallParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> clickStart());
        thumbContainer.setOnClickListener(v -> clickStart());
        videoView.setOnPreparedListener(mp -> {
            prepared = true;
            thumbContainer.setVisibility(GONE);
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            if (callBack != null) {
                callBack.onPrepared(url);
            }
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            thumbContainer.setVisibility(VISIBLE);
            if (callBack != null) {
                callBack.onPlayError(url);
            }
            return true;
        });
    }

    public void setUp(String url, View thumbImageView, VideoAllCallBack callBack) {
        if (prepared && !TextUtils.equals(url, this.url)) {
            // a reused list row: the old video stops and the new one starts from its cover
            release();
        }
        this.url = url;
        this.callBack = callBack;
        thumbContainer.removeAllViews();
        if (thumbImageView != null) {
            if (thumbImageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) thumbImageView.getParent()).removeView(thumbImageView);
            }
            thumbContainer.addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onClickStartError(url);
            }
            return;
        }
        if (!prepared) {
            if (callBack != null) {
                callBack.onClickStartIcon(url);
                callBack.onStartPrepared(url);
            }
            videoView.setVideoURI(Uri.parse(url));
        } else if (videoView.isPlaying()) {
            onVideoPause();
            if (callBack != null) {
                callBack.onClickStop(url);
            }
        } else {
            onVideoResume();
            if (callBack != null) {
                callBack.onClickResume(url);
            }
        }
    }

    /**
     * Always this view, since fullscreen moves the view itself; the library returns its separate
     * fullscreen player while one is shown.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
        if (prepared && videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume() {
        if (prepared && !videoView.isPlaying()) {
            videoView.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public void release() {
        videoView.stopPlayback();
        prepared = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Moves this very view into the decor view and ignores actionBar, while the library's
     * startWindowFullscreen builds a new player there, hides the action bar when asked and returns
     * that copy.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (fullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        smallParent = (ViewGroup) getParent();
        smallIndex = smallParent.indexOfChild(this);
        smallParams = getLayoutParams();
        smallParent.removeView(this);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreen = true;
        GSYVideoManager.setFullscreenPlayer(this);
        if (callBack != null) {
            callBack.onEnterFullscreen(url);
        }
        return this;
    }

    /** Puts the player back where it was before startWindowFullscreen; false when it was not fullscreen. */
    public boolean exitWindowFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((ViewGroup) getParent()).removeView(this);
        smallParent.addView(this, Math.min(smallIndex, smallParent.getChildCount()), smallParams);
        if (callBack != null) {
            callBack.onQuitFullscreen(url);
        }
        return true;
    }

    /**
     * The orientationUtils argument is not used here; the library re-enables its sensor handling
     * through it on return to portrait.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
