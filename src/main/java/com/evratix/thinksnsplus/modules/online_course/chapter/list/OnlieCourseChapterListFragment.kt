/*
 * Displays the chapters of one course in a list, each row showing a type icon, a title and a
 * status derived from its link, and opens the chapter detail screen on tap. newInstance stores the
 * course in the arguments and onCreate reads it back. The presenter later asks getCourseId for its
 * id, so the course must be passed in before the first request. initView builds the Dagger
 * component, injects this fragment and fires the first load, and results come back through the
 * list base class. Chapter updates posted on the event bus replace a matching row or append a new
 * one.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailContainerFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.simple.eventbus.Subscriber

class OnlieCourseChapterListFragment : TSListFragment<OnlineCourseChapterListContract.Presenter, OnlineCourseBean>(),
    OnlineCourseChapterListContract.View, OnlineCourseDetailContainerFragment.RefreshListener {

    companion object {
        const val BUNDLE_DATA_KEY = "bundle_data_online_course"
        const val STATUS_ONE = 1
        const val STATUS_ZERO = 0
        /**
         * With null data no arguments are set, so courseBean stays null.
         */
        fun newInstance(data: OnlineCourseBean?): OnlieCourseChapterListFragment {
            val fragment = OnlieCourseChapterListFragment();
            if (data != null) {
                val bundle = Bundle();
                bundle.putParcelable(BUNDLE_DATA_KEY, data)
                fragment.arguments = bundle
            }
            return fragment;
        }
    }

    @Inject
    lateinit var mOnlineCourseChapterListPresenter: OnlineCourseChapterListPresenter


    override fun initData() {
        super.initData()
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setQueryChapterStatus(): Int? {
        return null
    }

    /**
     * Received because useEventBus returns true. Rows are matched by id: a chapter already shown
     * is replaced in place and one not yet listed is appended. For example, an id found at index 2
     * refreshes only position 2.
     */
    @Subscriber(tag = "event_update_course_chapter_list")
    private fun updChapters(data:OnlineCourseBean) {
        var i:Int?=null
        for (k in 0..mListDatas.size-1){
            if(mListDatas[k].id == data.id){
                i = k
                break
            }
        }
        if(i!=null){
            mListDatas[i] = data
            refreshData(i)
        }else{
            mListDatas.add(data)
            refreshData()
        }

    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getCourseId(): Long {
        // Throws if the fragment was built without a course, since courseBean is then null.
        return courseBean!!.id
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Injection must run before the first request below.
        DaggerOnlineCourseChapterListPresenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .onlineCourseChapterListPresenterModule(OnlineCourseChapterListPresenterModule(this))
                .build()
                .inject(this)
        // isLoadMore false means the presenter sends no offset, so the first page is fetched.
        mPresenter.requestNetData(0L, false)
    }

    /**
     * Returning true tells the caller the back press was handled here.
     */
    override fun onBackPressed(): Boolean {
        setLeftClick()
        return true
    }

    private var courseBean: OnlineCourseBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            courseBean = requireArguments().getParcelable(BUNDLE_DATA_KEY)
        }
    }

    /**
     * Reloads without an offset, as isLoadMore is false.
     */
    override fun onRefresh() {
        mPresenter?.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
    }

    override fun onRefreshHook() {
    }

    /**
     * Moves the empty-state image up by 250 dp through a negative top margin, keeping the other
     * margins, then supplies the empty image.
     */
    override fun setEmptView(): Int {
        (mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams).setMargins(
            (mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams).leftMargin,
            ConvertUtils.dp2px(requireContext(), -250F),
            (mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams).rightMargin,
            (mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams).bottomMargin
        )
        return R.mipmap.img_default_nothing
    }

    override fun getAdapter(): CommonAdapter<OnlineCourseBean> {
        return object : CommonAdapter<OnlineCourseBean>(
            context,
            R.layout.item_course_section,
            mListDatas
        ) {
            override fun convert(holder: ViewHolder, chapterBean: OnlineCourseBean, position: Int) {
                // Type 1 selects the chapter02 icon; every other type, including 0, gets
                // chapter_01.
                val resId = if (chapterBean.type == 1) R.mipmap.chapter02 else R.mipmap.chapter_01
                holder.setImageResource(R.id.iv_icon, resId)
                holder.setText(R.id.tv_section, chapterBean.title)
                val tvStatus = holder.getTextView(com.wanhua.lulu.R.id.tv_status)
                // No link means not started. A link with status 0 is in progress and 1 is
                // finished, while any other status leaves the text and color untouched.
                if (chapterBean.link == null) {
                    tvStatus.text = getString(R.string.course_unstart)
                    tvStatus.setTextColor(getColor(R.color.course_chapter_unstart))
                } else {
                    if (chapterBean.link?.status != null && chapterBean.link?.status == STATUS_ZERO) {
                        tvStatus.text = getString(R.string.course_in_progress)
                        tvStatus.setTextColor(getColor(R.color.course_chapter_ing))
                    } else if (chapterBean.link?.status != null && chapterBean.link?.status == STATUS_ONE) {
                        tvStatus.text = getString(R.string.course_finish)
                        tvStatus.setTextColor(getColor(R.color.course_chapter_done))
                    }
                }
                // Throttling keeps only the first tap in each second, so a double tap opens one
                // detail screen. A new subscription is made each time a row is bound.
                RxView.clicks(holder.convertView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        OnlineCouserChapterDetailActivity.start(context!!, chapterBean)
                    })
            }

        }

    }

    override fun getItemDecoration(): CustomLinearDecoration {
        return CustomLinearDecoration(
            0,
            resources.getDimensionPixelSize(R.dimen.divider_line),
            resources.getDimensionPixelSize(R.dimen.spacing_mid),
            resources.getDimensionPixelSize(R.dimen.spacing_mid), ContextCompat.getDrawable(requireContext(), R.drawable.shape_recyclerview_grey_divider)
        )
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_online_course_chapter_list
    }

    /**
     * Pull-to-refresh is off; data arrives from initView's request and from event-bus updates.
     */
    override fun isRefreshEnable(): Boolean {
        return false
    }

}
