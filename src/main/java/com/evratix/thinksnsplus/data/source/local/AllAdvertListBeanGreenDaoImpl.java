/*
 * Saves advert spaces as JSON through the shared key-value cache and reads the home space back by
 * its fixed key.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;

import javax.inject.Inject;

/**
 * Advert spaces with their adverts, keyed by the space's name.
 */
public class AllAdvertListBeanGreenDaoImpl extends JsonCacheGreenDaoImpl<AllAdverListBean> {
    public static final String SPACE_HOME = "app:home";

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * A second save of a space with the same name overwrites the first.
     */
    public void saveSingleData(AllAdverListBean space) {
        put(space.getSpace(), space);
    }

    public AllAdverListBean getHomeAdvert() {
        return get(SPACE_HOME);
    }
}
