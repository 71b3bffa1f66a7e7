/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers and adds no methods of
 * its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class SystemConversationBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public SystemConversationBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
