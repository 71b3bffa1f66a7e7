package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * A paged list screen: the presenter hands it pages from the cache and the network.
 */
public interface ITSListView<T, P> extends IBaseView<P> {
    /**
     * @param isLoadMore false: the page replaces the list; true: it is added at the end
     */
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * @param data the cached rows, null or empty when nothing is cached
     */
    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * @param throwable the cause, or null when the server refused the request
     */
    void onResponseError(Throwable throwable, boolean isLoadMore);

    List<T> getListDatas();

    void refreshData();

    void refreshData(int position);

    /**
     * Refreshes the list from the network, showing the refresh header.
     */
    void startRefrsh();
}
