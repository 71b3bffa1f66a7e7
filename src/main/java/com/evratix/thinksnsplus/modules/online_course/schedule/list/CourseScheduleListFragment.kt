/*
 * Shows a paged list of TrainBean items, with its behaviour set by an integer type read from the
 * arguments that newInstance builds. The type picks the empty-state image, whether the toolbar
 * shows, whether pull-to-refresh and empty-view taps work, and whether data loads at all. The
 * presenter reads getType and getKeyWords to choose its repository query. Dagger injection runs in
 * initView, either inline or on an IO thread followed by initData on the main thread. Join taps in
 * the adapter go to the presenter's applyJoin.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.zhy.adapter.recyclerview.CommonAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CourseScheduleListFragment : TSListFragment<CourseScheduleListContract.Presenter, TrainBean>(), CourseScheduleListContract.View {

    private var categoriesBean: UserTagBean? = null
    /**
     * Stays 1 (TYPE_DEFAULT) when no arguments are set; elsewhere it is compared with the literal
     * 4 (TYPE_USER), NO_REFRESH and SUBSCRIBED.
     */
    private var type: Int = 1//默认
    /**
     * Set through setKeyWords and handed to the presenter by getKeyWords as the query filter; it
     * also chooses the empty-state image.
     */
    private var keyWords: String? = null
    private var userKey: String? = null

    @Inject
    lateinit var mOnlineCourseListPresenter: CourseScheduleListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null only if the fragment was built without newInstance, and then the
        // field defaults stay.
        if (null != arguments) {
            categoriesBean = requireArguments().getParcelable(BUNDLE_KEY_CATEGORIES)
            type = requireArguments().getInt(BUNDLE_KEY_TYPE)
        }
    }

    /**
     * Type 4 keeps the "nothing" image but shifts its container up with a top margin of -180dp.
     * Other types show the search image only when keywords are non-empty, for example "java" gives
     * img_default_search and null gives img_default_nothing.
     */
    override fun setEmptView(): Int {
        return when {
            4 == type -> {
                val params = mEmptyView.getImageContainerView().layoutParams as RelativeLayout.LayoutParams
                params.setMargins(params.leftMargin, ConvertUtils.dp2px(requireContext(), -(180f)), params.rightMargin, params.bottomMargin)
                R.mipmap.img_default_nothing
            }
            keyWords.isNullOrEmpty() -> R.mipmap.img_default_nothing
            else -> R.mipmap.img_default_search
        }
    }

    /**
     * True only for a type other than 4 with a category bean whose id is null. For example,
     * newInstance() with no category gives false, so initView takes the asynchronous injection
     * path.
     */
    override fun autoLoadInitData(): Boolean {
        return 4 != type && this.categoriesBean != null && this.categoriesBean!!.id == null
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        requireActivity().window.setBackgroundDrawableResource(R.color.white)
        mRvList.setPadding(0, resources.getDimensionPixelOffset(R.dimen.spacing_mid), 0, 0)
        // The inline branch injects and calls nothing more; only the asynchronous branch below
        // calls initData itself.
        if (autoLoadInitData()) {
            DaggerCourseScheduleComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .courseSchedulePresenterModule(CourseSchedulePresenterModule(this)).build().inject(this)
        } else {
            // No items are ever emitted, only completion. Injection runs on Schedulers.io(), and
            // completion is observed on the main thread, so initData runs on the main thread.
            Observable.create<Any>( { emitter -> injectPresenter(emitter) }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            initData()
                        }
                        override fun onNext(o: Any) {

                        }
                        // If injection throws, the trace is printed and initData is never called.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
        }
    }

    /**
     * Completes only after inject returns, which signals the subscriber that the injected fields
     * are set.
     */
    private fun injectPresenter(emitter: Emitter<Any>) {
       DaggerCourseScheduleComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .courseSchedulePresenterModule(CourseSchedulePresenterModule(this@CourseScheduleListFragment))
                .build()
                .inject(this@CourseScheduleListFragment)
        emitter.onCompleted()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.all_course_schedule)
    }

    fun setKeyWords(c: String?) {
        this.keyWords = c
    }

    override fun getKeyWords(): String? {
        return keyWords
    }

    /**
     * The toolbar is hidden only for SUBSCRIBED (5).
     */
    override fun showToolbar(): Boolean {
        return !isSubscribedType()
    }

    override fun emptyViewEnableClick(): Boolean {
        return 4 != type
    }

    override fun isRefreshEnable(): Boolean {
        return 4 != type
    }

    /**
     * Always consumes the back press and delegates to setLeftClick.
     */
    override fun onBackPressed(): Boolean {
        setLeftClick()
        return true
    }

    override fun getAdapter(): CommonAdapter<TrainBean> {
        return object : CourseSceduleAdapter(requireContext(), mListDatas) {

            /**
             * The safe call skips the join request while mPresenter is still null.
             */
            override fun onJoinClicked(data: TrainBean, position: Int) {
                super.onJoinClicked(data, position)
                mPresenter?.applyJoin(data, position)
            }

        }
    }

    /**
     * NO_REFRESH (3) skips the base initial load. The two hooks below apply the same rule to
     * refresh on entry and to a network fallback when the cache is empty.
     */
    override fun initData() {
        if (NO_REFRESH != this.type) {
            super.initData()
        }
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return  NO_REFRESH != this.type
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return NO_REFRESH != this.type
    }

    /**
     * Returns the same value as getKeyWords.
     */
    fun getSearchKeyWords(): String? {
        return keyWords
    }

    override fun getType(): Int {
        return type
    }

    private fun isSubscribedType(): Boolean {
        return type == SUBSCRIBED
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    companion object {

        /**
         * 默认
         */
        const val TYPE_DEFAULT = 1
        /**
         * 指定知识分类
         */
        const val TYPE_CATEGORY = 2

        /**
         * 不会用接口刷新
         */
        const val NO_REFRESH = 3
        /**
         *指定用户
         */
        const val TYPE_USER = 4
        /**
         * 订阅用户
         */
        const val SUBSCRIBED = 5

        const val BUNDLE_KEY_CATEGORIES = "bundle_page_categories"
        const val BUNDLE_KEY_TYPE = "bundle_page_type"
        const val BUNDLE_KEY_USER = "bundle_page_key_user"

        /**
         * The category is stored only when non-null, and the type is always stored. A user_id goes
         * under BUNDLE_KEY_USER only when given.
         */
        fun newInstance(categoriesBean: UserTagBean? = null, type: Int = TYPE_DEFAULT, user_id: Long? = null): CourseScheduleListFragment {
            val knownDisccussionListFragment = CourseScheduleListFragment()
            val bundle = Bundle()
            if (null!=categoriesBean){
                bundle.putParcelable(BUNDLE_KEY_CATEGORIES, categoriesBean)
            }
            bundle.putInt(BUNDLE_KEY_TYPE, type)
            if (user_id != null) {
                bundle.putLong(BUNDLE_KEY_USER, user_id)
            }
            knownDisccussionListFragment.arguments = bundle
            return knownDisccussionListFragment
        }
    }
}
