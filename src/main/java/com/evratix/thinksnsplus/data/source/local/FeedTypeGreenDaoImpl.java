/*
 * Exposes the shared DaoSession from CommonCacheImpl to injected callers; no methods added.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class FeedTypeGreenDaoImpl extends CommonCacheImpl {

    @Inject
    public FeedTypeGreenDaoImpl(Application context) {
        super(context);
    }
}
