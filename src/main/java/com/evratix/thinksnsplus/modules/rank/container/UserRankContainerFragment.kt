/*
 * Holds a two-tab ranking pager: gold rank shows the user rank pager and active rank shows the
 * circle rank pager. Tabs are styled in white, with the same text size for selected and normal
 * tabs. The toolbar is moved below the status bar and shows a white back arrow that finishes the
 * host activity. The class is open for subclassing.
 */
package com.evratix.thinksnsplus.modules.rank.container

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankViewPagerFragment
import com.evratix.thinksnsplus.modules.rank.user.UserRankListContract
import com.evratix.thinksnsplus.modules.rank.user.UserRankViewPagerFragment

open class UserRankContainerFragment : TSViewPagerFragment<UserRankListContract.Presenter>() {
    companion object{
        fun newInstance(): UserRankContainerFragment{
            return UserRankContainerFragment()
        };
    }

    override fun initFragments(): MutableList<Fragment> {
        // Order must match initTitles: gold rank first, active rank second.
        return mutableListOf(UserRankViewPagerFragment.newInstance(), CircleRankViewPagerFragment.newInstance())
    }

    override fun initTitles(): MutableList<String> {
        return mutableListOf(getString(R.string.gold_rank),getString(R.string.active_rank))
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_rank_container
    }

    override fun getXOffset(): Int {
        return 40
    }

    override fun tabSpacing(): Int {
        // Converts the dimension resource to pixels, rounding down to an int.
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal_large)
    }

    override fun getTabNormalTextSize(): Int {
        // Returns a resource id, not a size; the selected tab uses the same id, so the selected
        // tab is not enlarged.
        return R.dimen.size_primary_title
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_primary_title
    }

    override fun getTabNormalColor(): Int {
        return R.color.white_alpha_80
    }

    override fun getTabSelectedColor(): Int {
        return R.color.white
    }

    override fun getTabLineColor(): Int {
        return R.color.white
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun initViewPager(rootView: View) {
        super.initViewPager(rootView)
        // The cast assumes the toolbar sits in a ConstraintLayout; any other parent throws
        // ClassCastException.
        val params = mTsvToolbar.layoutParams as ConstraintLayout.LayoutParams;
        // No status view is used, so the top margin of one status-bar height keeps the toolbar
        // clear of the status bar.
        params.topMargin = DeviceUtils.getStatuBarHeight(requireContext())
        mTsvToolbar.apply {
            setLeftImg(R.mipmap.topbar_back_white)
            // Back finishes the whole host activity instead of popping this fragment.
            setLeftClickListener(this@UserRankContainerFragment) { this@UserRankContainerFragment.mActivity.finish() }
        }
    }
}
