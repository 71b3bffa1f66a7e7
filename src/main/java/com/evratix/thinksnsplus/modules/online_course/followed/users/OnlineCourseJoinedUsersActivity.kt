/*
 * Opens the joined-users list for one course: start puts the course id into the intent extras
 * under the fragment's key, and getFragment passes those extras unchanged as the fragment's
 * arguments.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity

class OnlineCourseJoinedUsersActivity : TSActivity<OnlineCourseJoinedUsersListPresenter, OnlineCourseJoinedUsersListFragment>() {

    override fun getFragment(): OnlineCourseJoinedUsersListFragment =
            OnlineCourseJoinedUsersListFragment.newInstance(intent?.extras)

    override fun componentInject() {
    }

    companion object {

        /**
         * The id must go under COURSE_ID_KEY, because that is the key the fragment reads in
         * onCreate.
         */
        fun start(context: Activity,
                  courseId: Long) {
            val intent = Intent(context, OnlineCourseJoinedUsersActivity::class.java)
            intent.putExtra(OnlineCourseJoinedUsersListFragment.COURSE_ID_KEY, courseId)
            context.startActivity(intent)
        }
    }
}
