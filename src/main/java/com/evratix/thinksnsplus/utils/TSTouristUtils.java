package com.evratix.thinksnsplus.utils;

import android.widget.Toast;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Keeps tourists (users not signed in) out of the screens that need an account.
 */
public class TSTouristUtils {

    /**
     * @param showTip whether a tourist is told to sign in
     * @return true when the user is a tourist, so the screen is not opened
     */
    public static boolean handleActivityTourist(boolean showTip) {
        if (AppApplication.getAuthBean() != null) {
            return false;
        }
        if (showTip) {
            Toast.makeText(AppApplication.getInstance(), R.string.tourist_need_login, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
