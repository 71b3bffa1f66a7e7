/*
 * Hosts the activities home screen: a pager whose first two tabs are the fixed recommend and all
 * lists, followed by one tab per category the presenter fetches. initViewPager builds the toolbar,
 * adapter and tabs, wires the throttled clicks and shows the saved city. initData applies the
 * title flag and asks the presenter for categories, whose reply lands in updateCategores and
 * extends both the titles and the adapter's fragment list. The chosen city is kept in shared
 * preferences under LOCATION_PREF_KEY, written by onActivityResult after the picker returns, and
 * then pushed to every list page.
 */
package com.evratix.thinksnsplus.modules.activities.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.config.TouristConfig
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.LocationBean
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListContract
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentActivity
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import kotlinx.android.synthetic.main.fragment_activities_container.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 活动首页容器
 */
class ActivitiesContainerFragment : TSViewPagerFragment<ActivitiesMainContract.Presenter>(), ActivitiesMainContract.ContainerView {
    /**
     * 是否显示标题
     */
    private var showTitle: Boolean = true

    @Inject
    lateinit var presenter: ActivitiesContainerPresenter

    /**
     * Built lazily by initTitles and later appended to by updateCategores, so it stays the one
     * tab-title list the toolbar and adapter share; updateCategores dereferences it with !!, so
     * initTitles must have run before the categories arrive.
     */
    private var titles: MutableList<String>? = null

    private fun onBackClick(v: Void?) {
        mActivity.finish()
    }

    /**
     * Tourists get the login popup only when the tourist config forbids this feature; everyone
     * else opens search in activity history mode.
     */
    private fun onSearchClick(v: Void?) {
        if (!TouristConfig.checkTouristCanUse(false) && isTourist()) {
            showLoginPop()
            return
        }
        SearchContainerActivity.startSearchContainerActivity(mActivity, SearchModel.HISTORY_MODE_ACTIVITY)
    }

    /**
     * Unlike search, every tourist is blocked here; other users open the city picker, whose result
     * comes back through onActivityResult under REQUEST_CODE_LOCATION.
     */
    private fun onLocationClick(v: Void?) {
        if (isTourist()) {
            showLoginPop()
            return
        }
        val intent = Intent(mActivity, LocationRecommentActivity::class.java)
        mActivity!!.startActivityForResult(intent, REQUEST_CODE_LOCATION)

    }

    fun isTourist(): Boolean {
        return AppApplication.getInstance().getAuthRepository().isTourist()
    }

    /**
     * The nationwide string means no city filter, so the label is blanked instead of showing it;
     * any other value is set as it is.
     */
    private fun showLocation(loaciton: String?) {
        if (getString(R.string.nationwide) == loaciton)
            tv_activities_container_location.text = ""
        else
            tv_activities_container_location.text = loaciton

    }

    private fun updateLocation() {

        // On first launch nothing is stored, so the nationwide default is saved and later reads
        // find a value.
        var loaciton = SharePreferenceUtils.getString(context, LOCATION_PREF_KEY)
        if (loaciton == null) {
            loaciton = getString(R.string.nationwide)
            SharePreferenceUtils.saveString(context, LOCATION_PREF_KEY, loaciton)
        }
        showLocation(loaciton)
    }

    /**
     * throttleFirst keeps only the first click per second on each view, so a double tap cannot
     * open two screens.
     */
    private fun bindClickEvents() {
        RxView.clicks(iv_activity_caontianer_title_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onBackClick(it) }

        RxView.clicks(tv_activities_container_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onSearchClick(it) }

        RxView.clicks(tv_activities_container_location)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onLocationClick(it) }
    }

    /**
     * If there are no arguments, or the key is absent, the title and the search bar stay visible.
     */
    override fun initData() {
        if (arguments != null) {
            showTitle = requireArguments().getBoolean(SHOW_TITLE_KEY, true)
        }
        tv_ac_toolbar_title.visibility = if (showTitle) View.VISIBLE else View.GONE
        fragment_activities_search_container.visibility = if (showTitle) View.VISIBLE else View.GONE
        mPresenter.getActivitiesCategores()
    }

    /**
     * The two fixed pages come first, in the same order as the titles from initTitles; categories
     * fetched later are appended after them.
     */
    override fun initFragments(): MutableList<Fragment> {
        //获取活动列表
        val fragments = mutableListOf(
                ActivitiesListFragment.newInstance(CATEGORY_ID_RECOMMEND),
                ActivitiesListFragment.newInstance(CATEGORY_ID_ALL)
        )
        return fragments
    }

    override fun initTitles(): MutableList<String> {
        if (titles == null) {
            titles = mutableListOf<String>().apply {
                add(getString(R.string.info_recommend))
                add(getString(R.string.all))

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
        mTsvToolbar.setTabSpacingStart(resources.getDimensionPixelSize(R.dimen.spacing_normal))
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content_assist)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content_assist)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.setIndicatorMatchWidth(true, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        mTsvToolbar.setIndicatorMode(0)
        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.adapter = tsViewPagerAdapter
        mTsvToolbar.setAdjustMode(false)
        mTsvToolbar.initTabView(mVpFragment, initTitles())

        // updateCategores later raises this limit to the full tab count.
        mVpFragment.offscreenPageLimit = offsetPage
        bindClickEvents()
        updateLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the city picker is handled; a canceled or other result
        // leaves the stored city unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCATION) {
            var location = ""
            if (data != null && data.extras != null) {
                var bundle: Bundle? = data.extras
                var locationBean = bundle!!.getParcelable<LocationBean>("DATA")

                var locaiontString = LocationBean.getlocation(locationBean)

                // With a full-width comma, the combined string is split and one part is picked by
                // the count: four parts A，B，C，D give C, three parts give the last, and two parts
                // give the first.
                if (locaiontString.contains("，")) {
                    var locations = locaiontString.split("，".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    location = if (locations.size > 3) {
                        locations[locations.size - 2]
                    } else if (locations.size > 2) {//江苏省 徐州市 云龙区
                        locations[locations.size - 1]
                    } else {//徐州市 云龙区
                        locations[locations.size - 2]
                    }

                } else {
                    try {
                        // Otherwise the bean's name is split on spaces: three or more words give
                        // the last word, two give the first, and a single word makes the index
                        // fail, so the catch keeps the whole name.
                        var locations = locationBean!!.name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        location = if (locations.size > 2) {
                            locations[locations.size - 1]
                        } else {//徐州市 云龙区
                            locations[locations.size - 2]
                        }
                    } catch (e: Exception) {
                        location = locationBean!!.name
                    }
                }
            }

            // An empty result, including the case with no extras, falls back to nationwide, which
            // showLocation displays as a blank label.
            if (TextUtils.isEmpty(location)) {
                location = getString(R.string.nationwide)
            }

            showLocation(location)
            // Saved before the pages are notified, so any page that reads the stored city sees the
            // new one; every page in the adapter must implement ActivitiesListContract.View or the
            // cast throws.
            SharePreferenceUtils.saveString(context, LOCATION_PREF_KEY, location)
            tsViewPagerAdapter.fragmens.forEach {

                (it as ActivitiesListContract.View).updateLocation()
            }


        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the Dagger graph from the app component plus a presenter module wrapping this
        // view, then injects the fields; doing this in onCreate gives injection before the view
        // setup that later lifecycle steps perform.
        DaggerActivitiesContainerComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).activitiesContainerPresenterModule(ActivitiesContainerPresenterModule(this)).build().inject(this)
    }

    /**
     * Each category adds a title and a list page keyed by its id, in the same order, so tab i
     * matches page i; the toolbar is then refreshed and the adapter rebound with the new titles.
     * Example: three categories give five tabs and an offscreen limit of five, which keeps every
     * page alive.
     */
    override fun updateCategores(categoriesBeans: List<ActivitiesCategoryBean>) {
        categoriesBeans.forEach {
            titles!!.add(it.name)
            tsViewPagerAdapter.fragmens.add(ActivitiesListFragment.newInstance(it.id))
        }
        mTsvToolbar.notifyDataSetChanged(titles)
        tsViewPagerAdapter.bindData(tsViewPagerAdapter.fragmens, titles!!.toTypedArray())
        mVpFragment.offscreenPageLimit = titles!!.size
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_activities_container
    }

    override fun tabSpacing(): Int {
        return 0
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }


    /**
     * The negative ids name built-in pages; only RECOMMEND and ALL are used in this file.
     */
    companion object {
        const val SHOW_TITLE_KEY = "bundle_is_show_title"
        private const val REQUEST_CODE_LOCATION = 1200

        const val LOCATION_PREF_KEY = "sp_activity_coantiner_locaiton"

        /***********以下是默认分类的id****************/
        /**
         * 推荐
         */
        const val CATEGORY_ID_RECOMMEND = -1L
        const val CATEGORY_ID_MINUS_TWO = -2L
        const val CATEGORY_ID_MINUS_THREE = -3L
        const val CATEGORY_ID_MINUS_FOUR = -4L
        const val CATEGORY_ID_MINUS_FIVE = -5L
        const val CATEGORY_ID_MINUS_SIX = -6L
        const val CATEGORY_ID_MINUS_SEVEN = -7L
        /**
         * 所有
         */
        const val CATEGORY_ID_ALL = -8L
    }

}
