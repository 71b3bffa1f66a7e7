package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppBasePresenter;

/**
 * A news article; the commit holds no content for it.
 */
public class InfoDetailActivity extends TSActivity<AppBasePresenter, InfoDetailFragment> {

    @Override
    protected InfoDetailFragment getFragment() {
        return new InfoDetailFragment();
    }

    @Override
    protected void componentInject() {
    }
}
