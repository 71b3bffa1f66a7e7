/*
 * Adds a fragment into an activity's container view through one fragment transaction.
 */
package com.evratix.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment placement in activities.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // The transaction is scheduled, not run at once; commit throws IllegalStateException if
        // the activity's state has already been saved.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
