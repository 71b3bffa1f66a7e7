/*
 * Shows one training's dynamic feed inside the detail screen by configuring the shared
 * DynamicFragment. The feed type "trains" and the source id go in through arguments. Header,
 * adverts, refresh, refresh animation, status view and center loading are turned off. Paging uses
 * the id of the last list item, skipping a trailing item whose feed_from is -2000. When a dynamic
 * is posted or deleted, the hosting TrainDetailActivity's fragment is notified.
 */
package com.evratix.thinksnsplus.modules.train.detail

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

/**
 * @Describe    培训圈子动态列表
 */
class TrainDynamicFragment : DynamicFragment() {

    override fun getDynamicFrom(): String = "from_activity_detial"

    override fun isShowHeader(): Boolean = false

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun isShowAdvert(): Boolean = false

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    /**
     * Reads mListDatas rather than data. For [a, b, x] where x has feed_from -2000, it returns b's
     * id. If x is the only item, it returns null, as it does for an empty list.
     */
    override fun getMaxId(data: List<out DynamicDetailBean>): Long? {
        var maxId: Long? = null
        if (mListDatas.size > 0) {
            var item: DynamicDetailBean? = null
            // 末尾项 feed_from 为 -2000 时取倒数第二条
            when (mListDatas[mListDatas.size - 1].getFeed_from()) {
                -2000 -> if (mListDatas.size > 1) item = mListDatas[mListDatas.size - 2]
                else -> item = mListDatas[mListDatas.size - 1]

            }
            maxId = item?.getId()
        }
        return maxId
    }

    override fun deleteDynamic(dynamicBean: DynamicDetailBean, position: Int) {
        super.deleteDynamic(dynamicBean, position)
        (activity as? TrainDetailActivity)?.let {
            // Only dynamics with a positive id notify the host fragment.
            if (dynamicBean.getId() != null && dynamicBean.getId()!! > 0) {
                it.getContanierFragment().deleteDynamicCommentSuccess()
            }
        }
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


    /**
     * Hides the empty view's image container before returning 0.
     */
    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        return 0
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    override fun onCacheResponseSuccess(data: MutableList<out DynamicDetailBean>?, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // The container is white while the list is empty and bgColor otherwise; network loads
        // below apply the same rule.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun onNetResponseSuccess(data: MutableList<out DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun refreshJoinedState() {
    }

    override fun onPostLoad() {
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // position includes header rows, so the header count is subtracted to index mListDatas,
        // e.g. position 1 with one header gives item 0.
        val index = position - mHeaderAndFooterWrapper.getHeadersCount()
        (activity as? TrainDetailActivity)?.let {
            // Only a new dynamic with a positive id reports a sent comment to the host fragment.
            if (mListDatas[index].getId() != null && mListDatas[index].getId()!! > 0) {
                it.getContanierFragment().sendDynamicCommentSuccess()
            }
        }

    }

    companion object {


        fun newInstance(sourceId: Long, l: DynamicFragment.OnCommentClickListener): TrainDynamicFragment {
            val trainDynamicFragment = TrainDynamicFragment()
            // The comment listener is set directly on the instance rather than through arguments.
            trainDynamicFragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            // The arguments select the "trains" feed type and carry the source id for the base
            // fragment.
            bundle.putString("dynamic_type", "trains")
            bundle.putLong("bundle_application_source_id", sourceId)
            trainDynamicFragment.arguments = bundle
            return trainDynamicFragment
        }
    }

}
