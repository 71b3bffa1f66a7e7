/*
 * Keeps download records as JSON rows keyed by their tag; saving, replacing, lookup, deletion and
 * listing all go through the inherited key-value methods.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.appendix.download.DowloadAppendixTaskBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The records of file downloads, keyed by their tag.
 */
public class DownloadAppendixtTaskBeanGreenDaoImpl extends JsonCacheGreenDaoImpl<DowloadAppendixTaskBean> {

    @Inject
    public DownloadAppendixtTaskBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * Same effect as insertOrReplace: a record with an equal tag is overwritten.
     */
    public void saveSingleData(DowloadAppendixTaskBean bean) {
        put(bean.getTag(), bean);
    }

    public void insertOrReplace(DowloadAppendixTaskBean bean) {
        put(bean.getTag(), bean);
    }

    public DowloadAppendixTaskBean getByTag(Long tag) {
        // Null when no record has this tag.
        return get(tag);
    }

    public void deleteByTag(Long tag) {
        remove(tag);
    }

    public List<DowloadAppendixTaskBean> getMultiDataFromCache() {
        return getAll();
    }
}
