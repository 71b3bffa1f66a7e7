package com.evratix.thinksnsplus.data.beans.share;

import android.content.Context;

import com.evratix.baseproject.share.ShareContent;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

/**
 * Content the app shares.
 */
public class TSShareContent extends ShareContent {

    /**
     * After a share, reports the user's share task to the server in the background; a tourist has
     * no tasks.
     */
    public static void doShareTaskWhenShareSuccess(Context context) {
        if (AppApplication.getAuthBean() == null) {
            return;
        }
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT,
                "api/v2/user-tasks/share", null);
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(task);
    }
}
