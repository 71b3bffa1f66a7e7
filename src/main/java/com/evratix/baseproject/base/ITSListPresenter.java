package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * Loads the pages of a list screen.
 */
public interface ITSListPresenter<T> extends IBasePresenter {
    /**
     * @param maxId the id the page starts after (null for the first page); presenters that page by offset use the
     *              number of rows the view holds instead
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores a page that came from the network.
     *
     * @return whether anything was stored
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * @return whether the pages from the network are stored through insertOrUpdateData
     */
    default boolean isCacheEnable() {
        return false;
    }
}
