package com.evratix.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.Stack;

/**
 * The app's open activities, the one in front last. It follows the activity lifecycle from its first use on, so
 * the app touches it once at start.
 */
public class ActivityHandler implements Application.ActivityLifecycleCallbacks {
    private static final Stack<Activity> sActivityStack = new Stack<>();
    private static ActivityHandler sInstance;

    private ActivityHandler() {
    }

    public static synchronized ActivityHandler getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityHandler();
        }
        return sInstance;
    }

    /**
     * @return the open activities, or null when none is open
     */
    public static Stack<Activity> getActivityStack() {
        return sActivityStack.isEmpty() ? null : sActivityStack;
    }

    public Activity currentActivity() {
        return sActivityStack.isEmpty() ? null : sActivityStack.peek();
    }

    /**
     * Finishes every open activity of the class.
     */
    public void removeActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            if (activity.getClass().equals(activityClass)) {
                sActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sActivityStack.remove(activity);
        sActivityStack.push(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sActivityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
