package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Paying to stick a resource (bundle_type, e.g. "dynamic", and bundle_id) on top; the commit holds no content for it.
 */
public class StickTopFragment extends Fragment {
    public static final String BUNDLE_TYPE = "bundle_type";
    public static final String BUNDLE_ID = "bundle_id";

    public static void startStickTopActivity(Activity activity, String type, Long id) {
        activity.startActivity(new Intent(activity, StickTopActivity.class).putExtra(BUNDLE_TYPE, type).putExtra(BUNDLE_ID, id));
    }
}
