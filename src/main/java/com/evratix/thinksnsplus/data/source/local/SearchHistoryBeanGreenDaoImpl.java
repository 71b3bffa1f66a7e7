package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;

import javax.inject.Inject;

/**
 * Search keywords, one record per kind of search and keyword; searching again refreshes its time.
 */
public class SearchHistoryBeanGreenDaoImpl extends JsonCacheGreenDaoImpl<SearchHistoryBean> {

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application context) {
        super(context);
    }

    /**
     * @param type a {@link com.evratix.thinksnsplus.data.beans.SearchModel} value
     */
    public void saveSearchHistory(String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        put(type + ":" + content, new SearchHistoryBean(content, type, System.currentTimeMillis()));
    }
}
