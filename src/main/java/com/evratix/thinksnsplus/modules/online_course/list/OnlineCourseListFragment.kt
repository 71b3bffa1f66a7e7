/*
 * Shows a list of online courses whose behaviour switches on a type integer taken from the
 * arguments. Personal mode turns off refresh, lazy loading and empty-view clicks. Detail mode
 * skips the initial load. Search keywords trigger a refresh only while the page is visible. The
 * presenter is injected with Dagger, either at once in initView or on an io thread followed by
 * initData on the main thread. Item clicks open chapter or course detail screens according to each
 * course's type.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class OnlineCourseListFragment : TSListFragment<OnlineCourseListContract.Presenter, OnlineCourseBean>()
    ,OnlineCourseListContract.View ,MultiItemTypeAdapter.OnItemClickListener{

    /**
     * keyWords holds the current query. lastSearchWords holds the query the list was last
     * refreshed for, so a page that becomes visible refreshes only when the two differ.
     */
    private var keyWords: String? = null
    private var lastSearchWords: String? = null
    private var adapter: OnlineCourseListAdapter? = null


    /**
     * A repeated query is ignored. While hidden, the page only stores the query, and
     * setUserVisibleHint runs the refresh later when the page is shown.
     */
    override fun doSearch(searchContent: String) {
        if(searchContent == keyWords)return
        keyWords = searchContent
        if (userVisibleHint) {
            autoRefresh(0)
            lastSearchWords = keyWords
        }
    }


    override fun initData() {
        if(TYPE_DETAIL != type) {
            super.initData()
        }
    }

    /**
     * Personal type always returns false. Otherwise this is true only when a category tag was
     * passed without an id. The result also decides between synchronous and background injection
     * in initView.
     */
    override fun autoLoadInitData(): Boolean {
        if(TYPE_PERSONAL == type) return false
        return userTag != null && userTag?.id == null
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun emptyViewEnableClick(): Boolean {
        return TYPE_PERSONAL != type
    }

    /**
     * In personal mode a negative top margin moves the empty image up 180dp, and the default image
     * is kept. Elsewhere a non-empty keyword switches to the search placeholder.
     */
    override fun setEmptView(): Int {
        if(TYPE_PERSONAL == type){
            (mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(leftMargin, ConvertUtils.dp2px(requireContext(),-180f),rightMargin,bottomMargin)
            }
        }else {
            if (!keyWords.isNullOrEmpty()) return R.mipmap.img_default_search
        }
        return R.mipmap.img_default_nothing
    }

    override fun handleEmptyClick() {

    }

    /**
     * A user on their own personal page asks for status "0,1"; every other case asks for "1".
     */
    override fun getStatus(): String {
        return if(TYPE_PERSONAL == type && isAuthor()) "0,1" else "1"
    }

    private var userTag: UserTagBean? = null
    /**
     * Stays TYPE_LESSON only when there are no arguments; otherwise onCreate overwrites it with
     * the KEY_TYPE value.
     */
    private var type: Int = TYPE_LESSON
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Left null when no category was passed, which makes autoLoadInitData false.
            userTag = it.getParcelable(OnlineCourseListFragment.KEY_CATEGORIES)
            val currentTag = it.getInt(OnlineCourseListFragment.KEY_TYPE)
            type = currentTag
        }
    }

    @Inject
    lateinit var mOnlineCourseListPresenter: OnlineCourseListPresenter

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun initView(rootView: View){
        super.initView(rootView)
        requireActivity().window.setBackgroundDrawableResource(R.color.white)
        // When autoLoadInitData is true, injection happens here on the calling thread. Otherwise
        // it runs on an io thread, and onCompleted calls initData on the main thread, so that load
        // starts only after mOnlineCourseListPresenter is set.
        if (autoLoadInitData()) DaggerOnlineCoursePresenterComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .onlineCoursePresenterModule(OnlineCoursePresenterModule(this))
            .build()
            .inject(this)
        else {
            Observable.create({injectPresenter(it)}, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onCompleted() {
                        initData()
                    }

                    override fun onNext(t: Any) {

                    }
                })
        }
    }

    /**
     * Completes the emitter right after injecting so the subscriber's onCompleted fires; onNext is
     * never called.
     */
    private fun injectPresenter(emitter: Emitter<Any>){
        DaggerOnlineCoursePresenterComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .onlineCoursePresenterModule(OnlineCoursePresenterModule(this))
            .build()
            .inject(this)
        emitter.onCompleted()
    }

    /**
     * True only when the parent is a PersonalCenterContainerFragment that reports the current
     * user.
     */
    fun isAuthor(): Boolean {
        return if (parentFragment is PersonalCenterContainerFragment) {
            (parentFragment as PersonalCenterContainerFragment).isCurrentUser()
        } else false
    }

    /**
     * Course types 1 and 2 open chapter detail and type 3 opens course detail; any other type does
     * nothing.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val currentData = mListDatas[position]
        when(currentData.type){
            1 -> OnlineCouserChapterDetailActivity.start(mActivity!!,currentData)
            2 -> OnlineCouserChapterDetailActivity.start(mActivity!!,currentData)
            3 -> OnlineCourseDetailActivity.startCourseDetailWithBean(mActivity!!,currentData)
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false

    override fun isLayzLoad(): Boolean {
        return type != TYPE_PERSONAL
    }

    override fun isRefreshEnable(): Boolean {
        return TYPE_PERSONAL != type
    }

    /**
     * TYPE_COLLECT shares the value 2 with TYPE_CHAPTER, so a chapter-type page also returns
     * "only".
     */
    override fun getCollect(): String? {
        return if(TYPE_COLLECT == type) "only" else super.getCollect()
    }

    /**
     * Example: searching "a" while hidden stores it. Showing the page then refreshes once and
     * records "a", and showing it again does nothing until the keyword changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser && !TextUtils.isEmpty(getKeyWords())
            && keyWords != lastSearchWords){
            autoRefresh(0)
            lastSearchWords = keyWords
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        if(TYPE_PERSONAL == type) return true
        return super.setUseSatusbar()
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * The adapter shares mListDatas, so changes to the list are what it renders, and this fragment
     * is registered as its click listener.
     */
    override fun getAdapter(): CommonAdapter<OnlineCourseBean> {
        adapter = OnlineCourseListAdapter(requireContext(),mListDatas)
        adapter!!.setOnItemClickListener(this)
        return adapter!!
    }

    /**
     * Back is always consumed here and handled through setLeftClick.
     */
    override fun onBackPressed(): Boolean {
        setLeftClick()
        return true
    }

    /**
     * Detail type neither refreshes on entry nor falls back to the network when the cache is
     * empty.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return TYPE_DETAIL != type
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return TYPE_DETAIL != type
    }

    /**
     * Only personal type returns the KEY_USER value; if that key was never stored, getLong gives 0
     * rather than null.
     */
    override fun getUserId(): Long? {
        if(TYPE_PERSONAL == type && arguments != null){
            return requireArguments().getLong(OnlineCourseListFragment.KEY_USER)
        }
        return null
    }

    override fun getCurrenCategoryId(): Long? = userTag?.id

    override fun getCurrenFavorite(): Boolean = type == TYPE_FAVORITE

    override fun getType(): Int = type

    fun getSearchText(): String? = keyWords

    fun setKeyWords(keyWords: String?) {
        this.keyWords = keyWords
    }

    override fun getKeyWords(): String? = keyWords

    companion object {
        const val KEY_CATEGORIES = "bundle_page_categories"
        const val KEY_TYPE = "bundle_page_type"
        const val KEY_USER = "bundle_page_key_user"

        /**
         * TYPE_LATEST equals TYPE_LESSON (1) and TYPE_COLLECT equals TYPE_CHAPTER (2), so
         * comparisons on type cannot tell these pairs apart.
         */
        const val TYPE_ALL = 0
        const val TYPE_LESSON = 1
        const val TYPE_CHAPTER = 2
        const val TYPE_DETAIL = 3
        const val TYPE_PERSONAL = 4
        const val TYPE_LATEST = 1
        const val TYPE_COLLECT = 2
        const val TYPE_FAVORITE = 5
        const val TYPE_SEARCH = 6

        /**
         * Category and user id are written only when non-null, while the type is always written.
         */
        fun newInstance(categoriesBean: UserTagBean? = null, type: Int = TYPE_LESSON,user_id: Long? = null): OnlineCourseListFragment = OnlineCourseListFragment().apply {
            val bundle = Bundle()
            categoriesBean?.let {
                bundle.putParcelable(KEY_CATEGORIES, categoriesBean)
            }
            bundle.apply {
                putInt(KEY_TYPE, type)
            }
            user_id?.let {
                bundle.putLong(KEY_USER,user_id)
            }
            arguments = bundle
        }
    }
}
