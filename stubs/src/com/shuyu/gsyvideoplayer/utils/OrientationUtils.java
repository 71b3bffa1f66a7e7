// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back, by click or (when enabled) by the device sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean enable = true;
    private boolean isPause;
    private int isLand;

    /**
     * The player is unused here; the library's OrientationUtils keeps it to swap the player's
     * fullscreen button image when turning.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption option) {
        this.activity = activity;
        OrientationOption angles = option != null ? option : new OrientationOption();
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enable || isPause || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int fromUpright = Math.min(degrees, 360 - degrees);
                if (fromUpright <= angles.portraitWithin && isLand != 0) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                } else if (fromUpright >= angles.landscapeFrom && fromUpright <= 180 - angles.landscapeFrom && isLand == 0) {
                    // Both landscapes store 1 here, so getIsLand cannot tell them apart; the
                    // library stores 2 for reverse landscape.
                    setOrientation(degrees > 180 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, 1);
                }
            }
        };
        listener.enable();
    }

    private void setOrientation(int requested, int land) {
        isLand = land;
        activity.setRequestedOrientation(requested);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void resolveByClick() {
        if (isLand == 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    public void backToProtVideo() {
        if (isLand > 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    public void releaseListener() {
        listener.disable();
    }
}
