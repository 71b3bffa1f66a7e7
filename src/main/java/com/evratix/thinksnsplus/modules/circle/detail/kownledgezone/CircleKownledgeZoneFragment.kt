/*
 * Shows a circle's knowledge-zone entries as pager tabs: an "all" tab, then one tab per tag of the
 * first classify fetched for the circle. onCreate reads the circle id. The first time the fragment
 * becomes visible with no pages, loadClassifies fetches the classifies and rebuildTabs fills the
 * tab titles and the list pages in the same order, so title i always belongs to page i. Three
 * event-bus handlers then rename, add or remove a tag while keeping classifyBeans, the titles and
 * the pages aligned. The parent CircleDetailFragment triggers refresh of the current page, and
 * onDestroy cancels the pending request.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailFragment
import com.evratix.thinksnsplus.modules.kownledge_zone.KownledgeZoneContainerFragment
import com.evratix.thinksnsplus.modules.kownledge_zone.list.KownledgeZoneListFragment
import org.simple.eventbus.Subscriber
import rx.Subscription

class CircleKownledgeZoneFragment : KownledgeZoneContainerFragment(), CircleDetailFragment.RefreshListener {

    private var circleId: Long? = null
    /**
     * Kept only so onDestroy can cancel a request that is still running.
     */
    private var subscription: Subscription? = null
    /**
     * Last successful classify result; the three event handlers do nothing until it is set and
     * non-empty.
     */
    private var classifyBeans: List<KownledgeZoneClassifyBean>? = null
    private var tags:ArrayList<UserTagBean>? = null

    companion object {

        private const val CIRCLE_ID_KEY = "bundle_circle_id"

        /**
         * A null circleId leaves the key out of the bundle.
         */
        fun newInstance(circleId: Long?): CircleKownledgeZoneFragment {
            val fragment = CircleKownledgeZoneFragment()
            val bundle = Bundle()
            if (circleId != null) {
                bundle.putLong(CIRCLE_ID_KEY, circleId)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onEmptyData() {
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Loads only while the pager has no pages, so becoming visible again does not refetch.
            // A null result leaves the pages empty, so the next visibility retries.
            if (tsViewPagerAdapter.fragmens.size == 0) {
                loadClassifies()
            }
        }
    }

    private fun loadClassifies() {
        // No request is made while circleId is null.
        circleId?.let {
            subscription = AppApplication.AppComponentHolder.getAppComponent().kownledgeRepository().getCircleKownledgeZoneClassifies(it)
                    .subscribe(object : BaseSubscribeForV2<List<KownledgeZoneClassifyBean>>() {
                        override fun onSuccess(data: List<KownledgeZoneClassifyBean>?) {
                            classifyBeans = data
                            rebuildTabs(data)
                        }
                    })
        }

    }

    /**
     * Null data leaves the tabs untouched, and an empty list yields only the "all" tab. With tags
     * A and B this builds titles [all, A, B], a page for each, and an offscreen limit of 3.
     */
    private fun rebuildTabs(data: List<KownledgeZoneClassifyBean>?) {
        if (data != null) {
            tsViewPagerAdapter.fragmens.clear()
            getTabTitles()?.clear()
            getTabTitles()?.add(getString(R.string.all))
            tsViewPagerAdapter.fragmens.add(KownledgeZoneListFragment.newInstance(null, circleId))
            if (data.isNotEmpty()) {
                // This is the same list as classifyBeans[0].tags, so the edit, add and remove
                // handlers below change what getTags returns.
                tags = data[0].tags
                data[0].tags.forEach {
                    getTabTitles()?.add(it.tagName)
                    tsViewPagerAdapter.fragmens.add(KownledgeZoneListFragment.newInstance(it.id, circleId))
                }
            }
            mTsvToolbar.notifyDataSetChanged(getTabTitles())
            tsViewPagerAdapter.bindData(tsViewPagerAdapter.fragmens, getTabTitles()!!.toTypedArray())
            // The limit equals the tab count, so the pager keeps every page alive instead of
            // recreating it on swipes.
            mVpFragment.offscreenPageLimit = getTabTitles()!!.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getLong returns 0 when the key is absent, so a bundle built from a null id gives
            // circleId 0 rather than null.
            circleId = requireArguments().getLong(CIRCLE_ID_KEY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    override fun onRefresh() {
        // The index check guards against refreshes that arrive before the tabs are built. The cast
        // holds because this class only ever adds KownledgeZoneListFragment pages.
        if (tsViewPagerAdapter != null && mVpFragment.currentItem < tsViewPagerAdapter.fragmens.size) {
            (tsViewPagerAdapter.fragmens[mVpFragment.currentItem] as KownledgeZoneListFragment).startRefrsh()
        }
    }

    /**
     * Lets the list pages stop the parent's refresh animation once their own load finishes.
     */
    fun refreshCircleDetail() {
        if (parentFragment is CircleDetailFragment) {
            (parentFragment as CircleDetailFragment).hideRefreshAnimation()
        }
    }

    fun getTags(): ArrayList<UserTagBean>? {
        return tags
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Returns null when the fragment is hosted by anything other than CircleDetailFragment.
     */
    fun getCircle(): CircleListBean? {
        if (parentFragment is CircleDetailFragment) {
            return (parentFragment as CircleDetailFragment).currentCircle
        }
        return null
    }

    @Subscriber(tag = "event_update_circle_kownledge_zone_cate_edit")
    fun updaeCircleKownledgeZoneCate(cate: UserTagBean) {
        classifyBeans?.let {
            if (it.isNotEmpty()) {
                var index = -1
                // Stops at the first tag with a matching id. With no match the index stays -1 and
                // nothing else changes.
                for (tag in it[0].tags) {
                    if (tag.id == cate.id) {
                        index = it[0].tags.indexOf(tag)
                        tag.tagName = cate.tagName
                        break
                    }
                }
                if (index != -1){
                    // the first title is the "all" tab, so tag titles are shifted by one
                    getTabTitles()!![index + 1] = cate.tagName
                    mTsvToolbar.notifyDataSetChanged(getTabTitles())
                }
            }
        }
    }
    @Subscriber(tag = "event_update_circle_kownledge_zone_cate_add")
    fun addCircleKownledgeZoneCate(cate: UserTagBean) {
        classifyBeans?.let {
            if (it.isNotEmpty()) {
                it[0].tags.add(cate)
                getTabTitles()?.add(cate.tagName)
                tsViewPagerAdapter.fragmens.add(KownledgeZoneListFragment.newInstance(cate.id, circleId))
                mTsvToolbar.notifyDataSetChanged(getTabTitles())
                tsViewPagerAdapter.bindData(tsViewPagerAdapter.fragmens, getTabTitles()!!.toTypedArray())
                mVpFragment.offscreenPageLimit = getTabTitles()!!.size
            }
        }
    }

    @Subscriber(tag = "event_update_circle_kownledge_zone_cate_remove")
    fun removeCircleKownledgeZoneCate(cate: UserTagBean) {
        classifyBeans?.let {
            if (it.isNotEmpty()) {
                var index = -1
                for (tag in it[0].tags) {
                    if (tag.id == cate.id) {
                        index = it[0].tags.indexOf(tag)
                        break
                    }
                }
                if (index != -1){
                    it[0].tags.removeAt(index)
                    // Removal rebuilds every tab from the updated tag list rather than dropping
                    // one page, so later positions shift down by one. The old pages leave the
                    // pager and its fragment manager, so the new ones are attached in their place.
                    mVpFragment.adapter = null
                    // Every current page is removed from the child fragment manager at once, so
                    // the new pages created below do not coexist with stale ones.
                    childFragmentManager.beginTransaction().apply { tsViewPagerAdapter.fragmens.forEach { page -> remove(page) } }.commitNowAllowingStateLoss()
                    // From here on the tabs are rebuilt the same way rebuildTabs builds them,
                    // using the shortened tag list.
                    tsViewPagerAdapter.fragmens.clear()
                    getTabTitles()?.clear()
                    getTabTitles()?.add(getString(R.string.all))
                    tsViewPagerAdapter.fragmens.add(KownledgeZoneListFragment.newInstance(null, circleId))
                    if (it.isNotEmpty()) {
                        tags = it[0].tags
                        it[0].tags.forEach { tag ->
                            getTabTitles()?.add(tag.tagName)
                            tsViewPagerAdapter.fragmens.add(KownledgeZoneListFragment.newInstance(tag.id, circleId))
                        }
                    }
                    // The adapter is reattached only after the new pages are in place, so the
                    // pager reads the rebuilt list rather than the old one.
                    mVpFragment.adapter = tsViewPagerAdapter
                    mTsvToolbar.notifyDataSetChanged(getTabTitles())
                    tsViewPagerAdapter.bindData(tsViewPagerAdapter.fragmens, getTabTitles()!!.toTypedArray())
                    mVpFragment.offscreenPageLimit = getTabTitles()!!.size
                }
            }
        }
    }
}
