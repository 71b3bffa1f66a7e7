/*
 * Shows online courses split into tabs, one per tag. initData calls loadClassifyData, which
 * fetches classify beans from the knowledge repository. On success the pager is shown, and
 * applyClassifyData rebuilds tagBeans as an "all" tag followed by the first classify's tags.
 * buildTabs then regenerates the titles, one list fragment per tag and the toolbar tabs. On
 * failure the pager is hidden and iv_delete is shown, and tapping it retries the load. tagBeans
 * and tagTitles are shared by these steps, and the pending request is cancelled in onDestroyView.
 */
package com.evratix.thinksnsplus.modules.online_course.container

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.config.TouristConfig
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.modules.online_course.followed.FollowedCourseActivity
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListContract
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment
import rx.Subscription
import java.util.concurrent.TimeUnit

open class OnlineCourseViewPagerFragment : TSViewPagerFragment<OnlineCourseListContract.Presenter>() {

    /**
     * Source of the tabs; after a reset its first entry is the "all" tag, and its order matches
     * tagTitles and the adapter's fragments.
     */
    val tagBeans: ArrayList<UserTagBean> = ArrayList()

    /**
     * The same list instance is returned by initTitles, so buildTabs' changes show up in the
     * titles the base class reads.
     */
    val tagTitles: ArrayList<String> = ArrayList()

    /**
     * Holds the classify request started by loadClassifyData so onDestroyView can cancel it.
     */
    private var subscription: Subscription? = null

    private fun resetTagList() {
        // The "all" tag carries only a name taken from a string resource.
        val allTag = UserTagBean().apply { tagName = getString(R.string.goods_type_all) }
        tagBeans.clear()
        tagBeans.add(allTag)
    }

    /**
     * 应用分类数据列表
     */
    private fun applyClassifyData(data: List<KownledgeZoneClassifyBean>) {
        resetTagList()
        if (data.isNotEmpty()) {
            // Only the first classify's tags are used; an empty response leaves just the "all"
            // tag, giving a single tab.
            tagBeans.addAll(data[0].tags)
        }
        buildTabs()
    }

    /**
     * 加载栏目数据
     */
    fun loadClassifyData() {
        // Each call replaces the stored subscription with the new request.
        subscription = AppApplication.AppComponentHolder.getAppComponent().kownledgeRepository().getKownledgeZoneClassifies().subscribe(object : BaseSubscribeForV2<List<KownledgeZoneClassifyBean>>() {
            override fun onSuccess(data: List<KownledgeZoneClassifyBean>) {
                mVpFragment.visibility = View.VISIBLE
                // On success the retry icon is hidden; on either failure path below it becomes
                // visible and acts as the retry button. view!! requires the fragment's view to
                // still exist when the response arrives.
                this@OnlineCourseViewPagerFragment.view!!.findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
                applyClassifyData(data)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mVpFragment.visibility = View.INVISIBLE
                this@OnlineCourseViewPagerFragment.view!!.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                mVpFragment.visibility = View.INVISIBLE
                this@OnlineCourseViewPagerFragment.view!!.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            }
        })
    }


    override fun getOffsetPage(): Int = 1

    override fun getstatusbarAndToolbarHeight(): Int = 0

    override fun setDefaultTabLineHeight() = R.integer.line_height_zero

    override fun setUseStatusView(): Boolean = false

    override fun setUseSatusbar(): Boolean = false

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_icon_assist
    }

    /**
     * Empty until the classify data arrives and buildTabs fills it.
     */
    override fun initTitles(): ArrayList<String> = tagTitles

    override fun showToolbar(): Boolean = false

    override fun getBodyLayoutId(): Int = R.layout.fragment_online_course_list_viewpager

    fun isTourist(): Boolean {
        return AppApplication.AppComponentHolder.getAppComponent().authRepository().isTourist
    }


    /**
     * 构建Tab
     */
    open fun buildTabs() {
        tagTitles.clear()
        tsViewPagerAdapter.fragmens.clear()
        tagBeans.forEach { tagBean ->
            tagTitles.add(tagBean.tagName)
            tsViewPagerAdapter.fragmens.add(
                OnlineCourseListFragment.newInstance(
                    tagBean
                )
            )
        }
        mTsvToolbar.notifyDataSetChanged(tagTitles)
        tsViewPagerAdapter.bindData(tsViewPagerAdapter.fragmens, tagTitles.toTypedArray())
        // Keeps every other page alive: with 5 titles the limit is 4; with 1 or 2 titles it stays
        // at 1.
        mVpFragment.offscreenPageLimit = if (tagTitles.size > 2) tagTitles.size - 1 else 1
    }

    override fun initData() {
        loadClassifyData()
    }

    /**
     * Starts empty; buildTabs adds the list fragments once tags are known.
     */
    override fun initFragments(): MutableList<Fragment> =
        ArrayList()

    override fun initView(rootView: View) {
        super.initView(rootView)
        view!!.findViewById<TextView>(R.id.tv_goods_conainer_toolbar_center)
            .text = getString(R.string.course_online)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content)

        // throttleFirst drops repeated taps within one second, and bindToLifecycle ends each click
        // stream with the fragment's lifecycle.
        RxView.clicks(view!!.findViewById<View>(R.id.tv_goods_conainer_toolbar_left))
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Void>())
            .subscribe {
                mActivity.finish()
            }
        RxView.clicks(view!!.findViewById<View>(R.id.fragment_goods_search_cancle))
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Void>())
            .subscribe {
                mActivity.finish()
            }
        RxView.clicks(view!!.findViewById<View>(R.id.iv_delete))
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Void>())
            .subscribe {
                loadClassifyData()
            }
        RxView.clicks(view!!.findViewById<View>(R.id.tv_goods_conainer_toolbar_right))
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Void>())
            .subscribe {
                // A tourist is shown the login prompt instead of the followed-course screen unless
                // TouristConfig allows tourist use.
                if (!TouristConfig.checkTouristCanUse(false) && isTourist()) {
                    showLoginPop()
                    return@subscribe
                }
                startActivity(Intent(mActivity, FollowedCourseActivity::class.java))
            }
    }

    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setIndicatorMatchWidth(
            true,
            resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending request so its callbacks cannot call view!! after the view is gone,
        // when getView returns null.
        if (subscription != null && !subscription!!.isUnsubscribed) subscription!!.unsubscribe()
    }

    companion object {

        fun newInstance() = OnlineCourseViewPagerFragment()
    }
}
