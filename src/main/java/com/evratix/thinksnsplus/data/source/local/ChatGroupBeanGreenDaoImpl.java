/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers and adds no methods.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class ChatGroupBeanGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public ChatGroupBeanGreenDaoImpl(Application context) {
        super(context);
    }
}
