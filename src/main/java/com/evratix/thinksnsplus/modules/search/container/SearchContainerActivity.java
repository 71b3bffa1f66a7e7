package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.data.beans.SearchModel;

/**
 * Searching courses and Q&A (bundle_search_mode names the kind of the caller; the commit holds no search list of
 * activities, so every mode opens the same pages).
 */
public class SearchContainerActivity extends TSActivity<IBasePresenter, SearchContainerFragment> {
    public static final String BUNDLE_SEARCH_MODE = "bundle_search_mode";

    public static void startSearchContainerActivity(Context context, SearchModel mode) {
        context.startActivity(new Intent(context, SearchContainerActivity.class).putExtra(BUNDLE_SEARCH_MODE, mode.getValue()));
    }

    @Override
    protected SearchContainerFragment getFragment() {
        return new SearchContainerFragment();
    }

    @Override
    protected void componentInject() {
    }
}
