/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers and adds no methods.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class UserTagBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public UserTagBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
