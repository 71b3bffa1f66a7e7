/*
 * Hosts the followed-course list screen: getFragment supplies a fresh FollowedCourseListFragment,
 * and componentInject is empty, so this activity injects nothing itself.
 */
package com.evratix.thinksnsplus.modules.online_course.followed

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListPresenter

class FollowedCourseActivity : TSActivity<OnlineCourseListPresenter, FollowedCourseListFragment>() {


    override fun componentInject() {

    }

    override fun getFragment(): FollowedCourseListFragment {
        return FollowedCourseListFragment.newInstance()
    }
}
