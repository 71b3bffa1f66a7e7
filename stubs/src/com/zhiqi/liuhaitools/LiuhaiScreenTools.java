// Stand-in for the LiuhaiScreenTools notch helper: lets a window's content use the display cutout area.
package com.zhiqi.liuhaitools;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class LiuhaiScreenTools {
    private static final LiuhaiScreenTools INSTANCE = new LiuhaiScreenTools();

    public static LiuhaiScreenTools getInstance() {
        return INSTANCE;
    }

    public void adaptNotchScreen(Window window, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public void fullScreenAdaptNotch(Window window, Activity activity) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adaptNotchScreen(window, activity);
    }
}
