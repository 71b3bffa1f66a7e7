/*
 * Gives injected callers the shared DaoSession from CommonCacheImpl and adds no methods of its
 * own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class BackgroundRequestTaskBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
