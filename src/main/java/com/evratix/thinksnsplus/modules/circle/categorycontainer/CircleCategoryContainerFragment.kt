/*
 * Shows circle lists as view-pager tabs, with one CircleListFragment for each category passed in
 * the arguments and an extra recommended tab first when the type argument is "hot". initFragments
 * and initTitles walk the same bundle list in the same order, so page i matches title i.
 * initViewPager then binds both lists to the toolbar and the pager.
 */
package com.evratix.thinksnsplus.modules.circle.categorycontainer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean
import com.evratix.thinksnsplus.modules.circle.main.CircleListContract
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment

class CircleCategoryContainerFragment : TSViewPagerFragment<CircleListContract.Presenter>() {

    /**
     * Built by the first initTitles call and reused afterwards, while initFragments creates new
     * fragments on every call.
     */
    private var titles: MutableList<String>? = null

    override fun initFragments(): MutableList<Fragment> {
        val list = ArrayList<Fragment>()
        if (isHotType()) {
            // The recommended page gets an empty category bean and a fixed type string, unlike
            // category pages, which take the type argument.
            list.add(CircleListFragment.newInstance("recomment", CircleCategoryBean()))
        }
        arguments?.getParcelableArrayList<CircleCategoryBean>(KEY_CATEGORYS)?.forEach {
            list.add(CircleListFragment.newInstance(requireArguments().getString(KEY_CATEGORYS_TYPE, ""), it))
        }
        return list
    }

    override fun initTitles(): MutableList<String> {
        if (null == titles) {
            titles = ArrayList()
            if (isHotType())
                titles!!.add(getString(R.string.the_recommend))
            arguments?.getParcelableArrayList<CircleCategoryBean>(KEY_CATEGORYS)?.forEach {
                titles!!.add(it.getName())
            }
        }
        return titles!!
    }

    override fun initViewPager(rootView: View) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setDefaultTabLinehegiht(R.integer.no_line_height)
        mTsvToolbar.setDefaultTabLeftMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setDefaultTabRightMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setIndicatorMatchWidth(true, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        mTsvToolbar.setIndicatorMode(0)
        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.adapter = tsViewPagerAdapter
        mTsvToolbar.setAdjustMode(false)
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        // titles is non-null because initTitles ran just above. The limit is the tab count capped
        // at 6: 9 categories plus the hot tab give 6, and 3 categories give 3.
        mVpFragment.offscreenPageLimit = if (titles!!.size > 6) 6 else titles!!.size
    }

    fun emptyHook() {

    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_circle_category_container

    override fun showToolbar() = false

    override fun showToolBarDivider() = false

    override fun tabSpacing(): Int = 0

    /**
     * A missing bundle or type is not equal to "hot", so the default empty type from newInstance
     * adds no recommended tab.
     */
    private fun isHotType(): Boolean{
       return "hot" == arguments?.getString(KEY_CATEGORYS_TYPE,"")
    }

    companion object {
        const val KEY_CATEGORYS = "bundle_categorys"

        const val KEY_CATEGORYS_TYPE = "bundle_categorys_type"

        /**
         * The categories travel as a parcelable list, and type decides hot mode and is passed on
         * to each category page.
         */
        fun newInstance(categorysBeans: ArrayList<CircleCategoryBean>, type: String = ""): CircleCategoryContainerFragment {
            val fragment = CircleCategoryContainerFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_CATEGORYS, categorysBeans)
            bundle.putString(KEY_CATEGORYS_TYPE,type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
