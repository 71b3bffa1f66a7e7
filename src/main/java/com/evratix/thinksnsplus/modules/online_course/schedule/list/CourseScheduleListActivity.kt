/*
 * Hosts a new CourseScheduleListFragment typed with CourseScheduleListPresenter. Its
 * componentInject and initData overrides are empty and add no setup.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import com.evratix.baseproject.base.TSActivity

class CourseScheduleListActivity : TSActivity<CourseScheduleListPresenter, CourseScheduleListFragment>() {
    override fun componentInject() {
    }

    override fun initData() {
    }

    override fun getFragment(): CourseScheduleListFragment {
        return CourseScheduleListFragment.newInstance()
    }


}
