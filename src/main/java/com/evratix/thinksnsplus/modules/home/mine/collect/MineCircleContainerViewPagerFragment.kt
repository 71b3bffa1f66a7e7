/*
 * Builds a three-tab pager of information, question and activity lists, supplying the tab
 * fragments and the tab titles as two separate lists that the base pager fragment pairs by
 * position.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class MineCircleContainerViewPagerFragment : TSViewPagerFragment<GoodsListPresenter>() {

    /**
     * Order matters: each fragment here must sit at the same index as its title in initTitles.
     */
    override fun initFragments(): List<Fragment> {
        return arrayListOf<Fragment>().apply {
            add(InfoListFragment.newInstance(-3L))
            add(QAListFragment.newInstance(3))
            add(ActivitiesListFragment.newInstance(-3L))
        }
    }

    override fun initTitles(): MutableList<String> {
        return arrayListOf<String>().apply {
            add(getString(R.string.information))
            add(getString(R.string.question))
            add(getString(R.string.activity))
        }
    }

    /**
     * Returns the fixed value 2 to the base pager fragment.
     */
    override fun getOffsetPage(): Int {
        return 2
    }

    companion object {
        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?): MineCircleContainerViewPagerFragment {
            val fragment = MineCircleContainerViewPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
