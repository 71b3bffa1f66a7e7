/*
 * Shows the online course list under a toolbar titled with the mine_course string. It reuses
 * OnlineCourseListFragment and picks the list through the page type argument set in newInstance.
 */
package com.evratix.thinksnsplus.modules.online_course.published

import android.os.Bundle

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment

class MinePublishedCourseListFragment : OnlineCourseListFragment() {

    /**
     * Left empty, so tapping the empty placeholder does nothing on this screen.
     */
    override fun handleEmptyClick() {
    }

    override fun setCenterTitle(): String {
        return getString(R.string.mine_course)
    }

    override fun showToolbar(): Boolean {
        return true
    }

    companion object {

        fun newInstance(): MinePublishedCourseListFragment {
            val fragment = MinePublishedCourseListFragment()
            val bundle = Bundle()
            // The TYPE_SEARCH branch of the presenter lists the current user's own courses.
            bundle.putInt("bundle_page_type", OnlineCourseListFragment.TYPE_SEARCH)
            fragment.arguments = bundle
            return fragment
        }

    }

}
