package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.baseproject.base.TSActivity

/**
 * 活动首页: hosts ActivitiesContainerFragment, which injects itself.
 */
class ActivitiesActivity : TSActivity<ActivitiesContainerPresenter, ActivitiesContainerFragment>() {

    override fun getFragment(): ActivitiesContainerFragment = ActivitiesContainerFragment().apply { arguments = intent.extras }

    override fun componentInject() {}
}
