/*
 * Reuses the feed list with arguments fixed to type "circles" and the circle id as source. The
 * enclosing CircleDetailFragment drives refreshing: onRefresh starts a list refresh, and each
 * successful response stops the parent's refresh animation.
 */
package com.evratix.thinksnsplus.modules.circle.detail.dynamic

import android.os.Bundle
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

/**
 * The circle's discussion: the feeds posted to the circle, the first page of its detail.
 */
class CircleDynamicFragment : DynamicFragment(), CircleDetailFragment.RefreshListener {

    override fun getDynamicFrom(): String = "from_cirlce_detial"

    override fun onRefresh() = startRefrsh()

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // This applies only when the fragment is hosted inside CircleDetailFragment; used on its
        // own, the response is handled by the base class alone.
        if (parentFragment is CircleDetailFragment) {
            (parentFragment as CircleDetailFragment).hideRefreshAnimation()
        }
    }

    companion object {
        fun newInstance(circleId: Long?, listener: OnCommentClickListener): CircleDynamicFragment {
            val fragment = CircleDynamicFragment()
            // The comment-click listener is set on the instance directly, next to the arguments.
            fragment.setOnCommentClickListener(listener)
            fragment.arguments = Bundle().apply {
                putString(BUNDLE_DYNAMIC_TYPE, "circles")
                // A null circle id becomes 0.
                putLong(BUNDLE_SOURCE_ID, circleId ?: 0)
            }
            return fragment
        }
    }
}
