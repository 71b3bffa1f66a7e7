package com.evratix.thinksnsplus.modules.kownledge_zone

import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.mvp.i.IBasePresenter

/**
 * A knowledge zone's pages under a tab bar. The pages come later (a subclass loads the zone's tags and rebuilds
 * them), so the titles are kept here and paired by index with tsViewPagerAdapter's pages.
 */
abstract class KownledgeZoneContainerFragment : TSViewPagerFragment<IBasePresenter>() {

    private val tabTitles: MutableList<String> = ArrayList()

    fun getTabTitles(): MutableList<String>? = tabTitles

    /**
     * The zone has no pages to show.
     */
    open fun onEmptyData() {
    }

    override fun initFragments(): List<Fragment> = ArrayList()

    override fun initTitles(): List<String> = tabTitles

    override fun setLeftImg(): Int = 0

    /**
     * The pager around this page resumes only the page shown; being resumed is being seen.
     */
    override fun onResume() {
        super.onResume()
        userVisibleHint = true
    }
}
