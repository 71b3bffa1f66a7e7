/*
 * Shows the posts attached to one event inside the detail screen, and receives that event's id in
 * its arguments. Header, load-more, refresh, center loading and status view are all turned off.
 * When the cache is empty, it still requests network data. The list background is white when empty
 * and bgColor otherwise. Deleting a post or showing a new one with a positive id calls the host
 * detail fragment's comment callbacks.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

class ActivitiesDynamicFragment : DynamicFragment() {

    override fun isShowHeader(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean =
        false

    override fun isNeedRequestNetDataWhenCacheDataNull() = true

    /**
     * The max id is the id of the last list item. When the last item has feed_from -2000, the item
     * before it is used instead. For example, ids 10, 9, 8 with the last marked -2000 give 9. The
     * result is null when the list is empty or holds only that item.
     */
    override fun getMaxId(data: MutableList<out DynamicDetailBean>): Long? {
        var maxId: Long? = null
        if (mListDatas.size > 0) {
            var temp = mListDatas[mListDatas.size - 1]
            if (temp.feed_from == -2000){
                // skip the trailing item whose feed_from is -2000
                temp = mListDatas.getOrNull(mListDatas.size - 2) ?: return null
            }
            maxId = temp.id
        }
        return maxId
    }

    override fun onPostLoad() {
    }

    override fun deleteDynamic(dynamicBean: DynamicDetailBean, position: Int) {
        super.deleteDynamic(dynamicBean, position)
        // Only a host that is ActivitiesDetailActivity is notified. A null id counts as 0, so null
        // or non-positive ids do not notify.
        if (activity is ActivitiesDetailActivity && (dynamicBean.id ?: 0L) > 0) {
            (activity as ActivitiesDetailActivity).contanierFragment.deleteDynamicCommentSuccess()
        }
    }

    companion object {
        fun newInstance(activityId: Long,l : DynamicFragment.OnCommentClickListener): ActivitiesDynamicFragment {
            val fragment = ActivitiesDynamicFragment()
            // The comment listener is attached before the arguments are set.
            fragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            bundle.putLong("bundle_activity_id", activityId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCacheResponseSuccess(
        data: MutableList<out DynamicDetailBean>,
        isLoadMore: Boolean
    ) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // Emptiness is checked after the super call returns.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }


    override fun onNetResponseSuccess(data: MutableList<out DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // Adapter positions include header rows, so the header count is subtracted to index
        // mListDatas. With one header, position 1 maps to index 0.
        val postion = position - mHeaderAndFooterWrapper.headersCount
        if (activity is ActivitiesDetailActivity && (mListDatas[postion].id ?: 0L) > 0) {
            (activity as ActivitiesDetailActivity).contanierFragment.sendDynamicCommentSuccess()
        }
    }

    override fun getDynamicFrom(): String = "from_activity_detial"

    override fun setUseCenterLoading(): Boolean = false

    override fun setUseSatusbar() = true

    override fun isRefreshEnable(): Boolean = false

    override fun isNeedRefreshAnimation(): Boolean = false

    override fun emptyViewEnableClick(): Boolean = false

    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        return 0
    }

    override fun setUseStatusView(): Boolean =false
}
