/*
 * Hosts the tabbed online course list screen. The activity supplies a fresh view-pager fragment
 * and does no dependency injection of its own.
 */
package com.evratix.thinksnsplus.modules.online_course.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListPresenter

class OnlineCourseContainerActivity : TSActivity<OnlineCourseListPresenter, OnlineCourseViewPagerFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): OnlineCourseViewPagerFragment =OnlineCourseViewPagerFragment.newInstance()
}
