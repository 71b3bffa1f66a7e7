/*
 * Shows two tabs of applicants for the same training, with checked first and unchecked second.
 * initTitles pairs with initFragments by index, so the two lists must stay in the same order. Each
 * page gets a Bundle that copies the training out of this fragment's arguments, plus a type that
 * ApplyTableListFragment.newInstance adds.
 */
package com.evratix.thinksnsplus.modules.train.apply_table

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract
import com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListFragment

class ApplyTableViewPagerFragment : TSViewPagerFragment<FollowFansListContract.Presenter>() {

    override fun getOffsetPage() = 1

    override fun initFragments(): List<Fragment> = arrayListOf<Fragment>().apply {
        // Each page needs its own Bundle because newInstance writes BUNDLE_TYPE into the bundle it
        // receives; if they shared one, both pages would hold the last type written.
        // requireArguments throws if the activity passed no extras.
        this.add(ApplyTableListFragment.newInstance(Bundle().apply { this.putParcelable(TrainBean::class.java.simpleName, requireArguments().getParcelable(TrainBean::class.java.simpleName)) }, ApplyTableListFragment.TYPE_CHECKED))
        this.add(ApplyTableListFragment.newInstance(Bundle().apply { this.putParcelable(TrainBean::class.java.simpleName, requireArguments().getParcelable(TrainBean::class.java.simpleName)) }, ApplyTableListFragment.TYPE_UNCHECKED))
    }

    override fun initTitles(): MutableList<String> = arrayListOf<String>().apply {
        add(getString(R.string.checked))
        add(getString(R.string.uncheck))
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    companion object {
        fun newInstance(extras: Bundle?): ApplyTableViewPagerFragment {
            val applyTableViewPagerFragment = ApplyTableViewPagerFragment()
            applyTableViewPagerFragment.arguments = extras
            return applyTableViewPagerFragment
        }
    }

}
