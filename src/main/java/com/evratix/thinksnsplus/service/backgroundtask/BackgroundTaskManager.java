package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

/**
 * The app's background requests (share reports and the like): each task is sent by the BackgroundTaskHandler,
 * which the app's component injects.
 */
public class BackgroundTaskManager {
    private static BackgroundTaskManager sInstance;
    private final BackgroundTaskHandler mHandler;

    private BackgroundTaskManager() {
        mHandler = new BackgroundTaskHandler();
        AppApplication.AppComponentHolder.getAppComponent().inject(mHandler);
    }

    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager();
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        mHandler.sendBackgroundRequest(task);
    }
}
