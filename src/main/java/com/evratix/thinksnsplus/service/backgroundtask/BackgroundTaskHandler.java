/*
 * Sends a stored background request task to the server. sendBackgroundRequest accepts PUT tasks
 * only. It hands the task's path and parameters to the common client's PUT call and ignores the
 * reply. The fields are set by field injection (see BackgroundTaskHandler_MembersInjector) when
 * BackgroundTaskManager passes a newly built handler to the app component's inject.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import java.util.HashMap;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Runs the app's background requests; the app's component injects what it needs.
 * A request is sent once on an io thread; a failed one is dropped.
 */
public class BackgroundTaskHandler {
    /**
     * None of these fields is set by a constructor; each stays null until the component's field
     * injection runs.
     */
    @Inject
    Application mApplication;
    @Inject
    BackgroundRequestTaskBeanGreenDaoImpl mBackgroundRequestTaskBeanGreenDao;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;
    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    @Inject
    BaseMessageRepository mBaseMessageRepository;

    /**
     * Sends the task's request. Only PUT tasks are made by the app.
     */
    void sendBackgroundRequest(BackgroundRequestTaskBean task) {
        // Any method type other than PUT ends in an IllegalArgumentException before a request is
        // built.
        if (task.getMethodType() != BackgroundTaskRequestMethodConfig.PUT) {
            throw new IllegalArgumentException("Unsupported background request " + task.getMethodType());
        }
        // The client is looked up from the app component on every call. Null parameters are sent
        // as an empty map. The returned subscription is not kept, so the call cannot be cancelled,
        // and an error is only printed.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .handleBackgroundTaskPut(task.getPath(), task.getParams() == null ? new HashMap<>() : task.getParams())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }
}
