/*
 * Adapts the location list screen for search: it hides the no-location label and turns off cache
 * loading, the refresh animation and the network fallback.
 */
package com.evratix.thinksnsplus.modules.chat.location.search;

import android.view.View;

import com.evratix.thinksnsplus.modules.chat.location.LocationFragment;

public class SearchLocationFragment extends LocationFragment {
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTvNoLocation.setVisibility(View.GONE);
    }

    /**
     * Left empty so no cached rows are ever loaded into the search list.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return false;
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }
}
