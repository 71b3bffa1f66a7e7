/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers and adds no methods of
 * its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class SendDynamicDataBeanV2GreenDaoImpl extends CommonCacheImpl {

    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl(Application context) {
        super(context);
    }
}
