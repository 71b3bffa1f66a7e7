/*
 * Hosts a new MinePublishedCourseListFragment returned by getFragment. The componentInject and
 * initData overrides are empty, so this activity adds no setup of its own.
 */
package com.evratix.thinksnsplus.modules.online_course.published

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListPresenter

class MinePublishedCourseActivity : TSActivity<OnlineCourseListPresenter, MinePublishedCourseListFragment>() {
    override fun componentInject() {
    }

    override fun initData() {
    }

    override fun getFragment(): MinePublishedCourseListFragment {
        return MinePublishedCourseListFragment.newInstance()
    }


}
