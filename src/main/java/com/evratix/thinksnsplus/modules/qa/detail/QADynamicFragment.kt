/*
 * Shows the feed list inside the question detail page, reusing GoodsCommentDynamicFragment with
 * the "dynamic_type" and "bundle_application_source_id" arguments that newInstance sets. The type
 * decides the mode. "qa_detail_new" and "qa_detial_hot" are detail feeds, and any other type
 * counts as an answer list with its own empty image and pull-to-refresh. When an item whose
 * question id equals sourceId is updated or newly shown, the fragment reaches up to its
 * QADetailContainerFragment parent to adjust the comment count and, for new items, switch it to
 * page 1. onRefresh, required by QADetailContainerFragment.RefreshListener, reloads the list
 * through the presenter.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.os.Bundle
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment

/**
 *
 * @describe 问答详情中的回答列表 fragment
 *
 */
class QADynamicFragment : GoodsCommentDynamicFragment(), QADetailContainerFragment.RefreshListener {

    companion object {

        /**
         * 获取
         * @param qaId 问答 id
         * @param dynamicType 类型
         * @param l 评论点击事件回调
         */
        fun newInstance(qaId: Long = 0, dynamicType: String, l: DynamicFragment.OnCommentClickListener): QADynamicFragment {
            val qaDynamicFragment = QADynamicFragment()
            qaDynamicFragment.setOnCommentClickListener(l)
            val bundle = Bundle()
            bundle.putString("dynamic_type", dynamicType)
            bundle.putLong("bundle_application_source_id", qaId)
            qaDynamicFragment.arguments = bundle
            return qaDynamicFragment
        }
    }

    override fun isAdoptable(dynamicBean: DynamicDetailBean?): Boolean {
        // True only on a detail feed for an answer not yet adopted, whose question was asked by
        // the signed-in user and has no adopted answer. For example, signed-in user 12 viewing
        // question 5 by author 12, with adoption false on both the answer and the question, gets
        // true; any null bean or question gives false.
        return !isAnswerList() && dynamicBean != null && !dynamicBean.adoption && dynamicBean.getQaBean() != null && dynamicBean.getQaBean().author_id == AppApplication.getMyUserId().toInt() && !dynamicBean.getQaBean().adoption
    }

    /**
     * Any type other than the two detail strings, including an unexpected one, makes this an
     * answer list.
     */
    override fun isAnswerList(): Boolean {
        return dynamicType != "qa_detail_new"
                && dynamicType != "qa_detial_hot"
    }

    override fun isRefreshEnable(): Boolean {
        return dynamicType != "qa_detail_new" && dynamicType != "qa_detial_hot"
    }
    override fun setEmptView(): Int {
        // Detail feeds keep the parent's empty view; answer lists show the default nothing image
        // instead.
        return if (!isAnswerList()) super.setEmptView() else R.mipmap.img_default_nothing
    }

    override fun onEmptyDataClick() {

    }

    override fun getFromPage(): String {
        return "from_qa_detial"
    }

    override fun onRefresh() {
        // The presenter is cast to DynamicContract.Presenter because requestNetData is declared
        // there, and the request uses DEFAULT_PAGE_MAX_ID with false. Nothing happens while
        // mPresenter is null.
        mPresenter?.run {
            (this as DynamicContract.Presenter).requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }

    override fun onItemUpdated(dynamicBean: DynamicDetailBean?, position: Int) {
        super.onItemUpdated(dynamicBean, position)
        val parentFragment = this.parentFragment
        val bean = mListDatas.get(position)
        // Only items tied to this question change the parent's count: sourceId must be above 0 and
        // equal the item's question id, and the parent must be the detail container; otherwise
        // only super's update runs.
        if (sourceId > 0 && bean.getQaBean() != null && bean.getQaBean().id.toLong() == sourceId && parentFragment is QADetailContainerFragment) {
            parentFragment.decrementCommentCount()
        }
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        // The fast-click check comes after super, so a rapid repeat still lets super run and skips
        // only the parent updates below.
        if (UIUtils.isFastClick()) {
            return
        }
        val parentFragment = this.parentFragment
        val bean = mListDatas.get(position)
        if (sourceId > 0 && bean.getQaBean() != null && bean.getQaBean().id.toLong() == sourceId && parentFragment is QADetailContainerFragment) {
            // The parent is switched to page 1 before its comment count is incremented.
            parentFragment.selectPage(1)
            parentFragment.incrementCommentCount()
        }
    }
}
