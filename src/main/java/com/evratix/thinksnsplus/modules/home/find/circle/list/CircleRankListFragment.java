package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of the circle rank pager (the rank of that period).
 */
public class CircleRankListFragment extends Fragment {
    private static final String BUNDLE_PAGE_TYPE = "bundle_page_type";

    public static CircleRankListFragment newInstance(String pageType) {
        CircleRankListFragment fragment = new CircleRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Told by a rank page how its load ended.
     */
    public interface onDataLoadedListener {
        void onDataLoaded();

        void onDataLoadedException(Throwable throwable);

        void onDataLoadedFail(String message, int code);
    }
}
