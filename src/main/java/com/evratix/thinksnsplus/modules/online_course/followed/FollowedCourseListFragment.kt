/*
 * Reuses the general online course list fragment for followed courses: newInstance stores page
 * type 5 under "bundle_page_type" in the fragment arguments, and the overrides show a toolbar
 * titled with the follow-course string.
 */
package com.evratix.thinksnsplus.modules.online_course.followed

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment

class FollowedCourseListFragment : OnlineCourseListFragment() {
    companion object {
        fun newInstance(): FollowedCourseListFragment {
            val bundle = Bundle()
            // page type of the followed course list
            bundle.putInt("bundle_page_type", 5)
            val fragment = FollowedCourseListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.follow_course)
    }

    override fun showToolbar(): Boolean {
        return true
    }
}
