/*
 * Hosts DynamicDetailFragment and passes it the intent extras as its arguments.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * One feed. Extras: "source_id" (the feed's id) or "dynamic_detail_data" (the feed).
 */
public class DynamicDetailActivity extends TSActivity<IBasePresenter, Fragment> {

    public static void start(Context context, Long dynamicId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        // Only the id is passed, so the fragment fetches the feed from the server.
        intent.putExtra(DynamicDetailFragment.BUNDLE_SOURCE_ID, dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected void componentInject() {
    }

    @Override
    public Fragment getFragment() {
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }
}
