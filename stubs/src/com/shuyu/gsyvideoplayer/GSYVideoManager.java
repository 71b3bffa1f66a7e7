// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player that is in window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer fullscreenPlayer;

    public static void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Takes the fullscreen player back to its place; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullscreenPlayer;
        fullscreenPlayer = null;
        return player != null && player.exitWindowFullscreen();
    }
}
