package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * The app-wide settings screens read without a presenter: the system settings SystemRepository keeps, and the
 * membership settings, fetched once and kept for the app's life.
 */
public class AppConfigDataHandler {
    private static final AppConfigDataHandler INSTANCE = new AppConfigDataHandler();

    private VipConfigBean mVipConfigBean;
    private boolean mVipConfigRequested;

    public static AppConfigDataHandler getInstance() {
        return INSTANCE;
    }

    public SystemConfigBean getSystemConfigBean() {
        return SystemRepository.getSystemConfig(AppApplication.getInstance());
    }

    /**
     * @return the membership settings, or null until the first fetch (which this call starts) has answered
     */
    public VipConfigBean getVipConfigBean() {
        if (mVipConfigBean == null && !mVipConfigRequested) {
            mVipConfigRequested = true;
            AppApplication.AppComponentHolder.getAppComponent().getRepository().getVipConfig()
                    .subscribe(config -> mVipConfigBean = config, error -> mVipConfigRequested = false);
        }
        return mVipConfigBean;
    }
}
