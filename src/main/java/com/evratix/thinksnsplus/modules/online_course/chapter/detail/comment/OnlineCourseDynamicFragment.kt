/*
 * Reuses the dynamic list to show course-related posts for one source id, turning off the header,
 * refresh, adverts, status view and center loading. Its arguments set the dynamic type to courses
 * and store the source id. reloadWithId swaps that id and requests data again from 0. Paging keys
 * off the last real item, and after each cache or network load the list background turns white
 * when the list is empty.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail.comment

import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailFragment

class OnlineCourseDynamicFragment : DynamicFragment() {
    companion object {
        fun newInstance(infoId: Long, l: DynamicFragment.OnCommentClickListener?): OnlineCourseDynamicFragment {
            val fragment = OnlineCourseDynamicFragment()
            fragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "courses")
            bundle.putLong("bundle_application_source_id", infoId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun getDynamicFrom(): String = "from_course_detial"


    fun reloadWithId(id: Long) {
        mSourceId = id
        // Passes 0 as the starting id, the same value getMaxId returns for an empty list.
        mPresenter.requestNetData(0L, false)
    }

    override fun isShowHeader(): Boolean  = false
    /**
     * Ignores the data argument and reads mListDatas instead. When the last item has feed_from
     * -2000, the item before it is used; if that item is the only one, getOrNull yields null and 0
     * is returned. For example, items with ids 5 and 9 followed by a -2000 item give 9.
     */
    override fun getMaxId(data: List<DynamicDetailBean>): Long {
        return if (mListDatas.size > 0) {
            var bean = mListDatas[mListDatas.size - 1]
            if (bean.feed_from == -2000) {
                bean = mListDatas.getOrNull(mListDatas.size - 2) ?: return 0L
            }
            bean.id.toLong()
        } else {
            0L
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun isShowAdvert(): Boolean {
        return false
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }
    override fun setUseStatusView(): Boolean {
        return false
    }
    override fun setUseCenterLoading(): Boolean {
        return false
    }
    override fun setUseSatusbar(): Boolean {
        return true
    }
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun initHeaderContent() {
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun deleteDynamic(dynamicBean: DynamicDetailBean, position: Int) {
        super.deleteDynamic(dynamicBean, position)

        // 删除当前评论
        if (activity is InfoDetailActivity) {
            // Only a post with a positive id notifies the info detail fragment, so a null or 0 id
            // leaves that fragment's comment state unchanged.
            if (dynamicBean.id != null && dynamicBean.id.toLong() > 0) {
                (((activity as InfoDetailActivity).getContanierFragment() as InfoDetailFragment)).deleteDynamicCommentSuccess()
            }
        }
    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // The background is white when the list is empty and bgColor otherwise, applied after the
        // parent has updated mListDatas.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)

    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)

    }

    /**
     * Reshapes the empty view to text only, stretched to fill its parent and pinned to the top
     * with a fixed top padding, then returns 0.
     */
    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        val layoutParams = mEmptyView.getTvError().getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        mEmptyView.getTvError().setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        mEmptyView.getTvError().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0)
        return 0
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        val addFooterPosition: Int = mHeaderAndFooterWrapper.getHeadersCount()
    }
}
