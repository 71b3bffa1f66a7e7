/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers and adds no methods.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class DynamicToolBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public DynamicToolBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
