/*
 * Reuses the joined-user list for pending applicants, swapping in its own component and presenter,
 * its own title and a count based on the rows loaded.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListFragment
import javax.inject.Inject

class CircleReviewUserListFragment : JoinedUserListFragment() {

    @Inject
    lateinit var presenter: CircleReviewUserPresenter

    override fun injectPresenter() {
        // Replaces the parent's injection, so JoinedUserListComponent is never built for this
        // screen.
        DaggerCircleReviewUserComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(CircleReviewUserPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun setCenterTitle(): String = getString(R.string.circle_review_users)

    override fun updateMemberCount(count: String?) {
        // The passed count is ignored. This runs after the base has added the page, so two pages
        // of 20 and 5 rows show 25.
        memberCountView.text = getString(R.string.circle_new_joiner_format, mListDatas.size)
    }

    companion object {
        fun newInstance(bundle: Bundle?): CircleReviewUserListFragment {
            val fragment = CircleReviewUserListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
