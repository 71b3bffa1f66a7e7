package com.evratix.thinksnsplus.modules.activities.container

import android.content.Intent
import com.evratix.baseproject.base.TSActivity

/**
 * 活动首页: hosts ActivitiesContainerFragment, which injects itself.
 */
class ActivitiesActivity : TSActivity<ActivitiesContainerPresenter, ActivitiesContainerFragment>() {

    override fun getFragment(): ActivitiesContainerFragment = ActivitiesContainerFragment().apply { arguments = intent.extras }

    override fun componentInject() {}

    /**
     * The location picker answers to the activity (the fragment starts it through mActivity).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }
}
