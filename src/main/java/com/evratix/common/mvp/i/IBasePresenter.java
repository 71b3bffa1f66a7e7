package com.evratix.common.mvp.i;

import com.evratix.baseproject.base.SystemConfigBean;

/**
 * What every screen asks of its presenter. onDestroy ends the presenter's subscriptions and event bus registration.
 */
public interface IBasePresenter {
    boolean useEventBus();

    void onDestroy();

    String getGoldName();

    SystemConfigBean getSystemConfigBean();

    /**
     * @return the price in fen that the given amount of the app's currency is worth
     */
    long currency2Fen(long currency);
}
