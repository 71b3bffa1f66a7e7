/*
 * Reuses the badge list fragment and turns its toolbar on. The toolbar title depends on whether
 * the badges belong to the app's own user or to someone else.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.user

import android.os.Bundle
import android.view.View

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorBadgeListFragment

class UserHonorFragment : HonorBadgeListFragment() {
    override fun initView(rootView: View) {
        super.initView(rootView)
        // Compares the badge list's user id with the app's own user id. A match picks the
        // mine_honor_ title, and any other id picks user_honor.
        if (AppApplication.getMyUserId() == userIdValue) {
            setCenterText(getString(R.string.mine_honor_))
        } else {
            setCenterText(getString(R.string.user_honor))
        }
    }

    companion object {

        /**
         * Stores args unchanged as the fragment's arguments.
         */
        fun newInstance(args: Bundle?): UserHonorFragment {
            val profile = UserHonorFragment()
            profile.arguments = args
            return profile
        }
    }

    override fun showToolbar(): Boolean {
        return true
    }
}
