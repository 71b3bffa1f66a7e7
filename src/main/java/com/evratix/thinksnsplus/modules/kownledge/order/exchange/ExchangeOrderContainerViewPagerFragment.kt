/*
 * Shows exchange orders in a two-page pager: goods purchase history comes first and knowledge
 * purchase history second, with titles from string resources listed in the same positions.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.kownledge.order.paid.PurchaseHistoryKownListFragment
import com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory.PurchaseHistoryListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil

/**
 * @Describe 统一显示物品及知识兑换订单的容器界面 ViewPager
 */
class ExchangeOrderContainerViewPagerFragment : TSViewPagerFragment<KownOrderMsgListPresenter>() {

    companion object {
        fun newInstance(bundle: Bundle?): ExchangeOrderContainerViewPagerFragment {
            val fragment = ExchangeOrderContainerViewPagerFragment()
            // Arguments are the caller's bundle as given, possibly null; the child pages never see
            // it, since each gets a fresh empty Bundle.
            fragment.arguments =bundle
            return fragment

        }
    }

    override fun initFragments(): MutableList<Fragment> {
        return mutableListOf(
                 PurchaseHistoryListFragment.newInstance(Bundle()),
                PurchaseHistoryKownListFragment.newInstance(Bundle())
        )
    }

    override fun initTitles(): MutableList<String> {
        return mutableListOf(getString(R.string.goods), getString(R.string.kownledge))
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // When canSendGoods() returns true the toolbar's right text is hidden; otherwise it keeps
        // whatever state the base view gave it.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) mTsvToolbar.rightTextView.visibility = View.GONE
    }

    /**
     * Returns 2, equal to the number of pages built in initFragments.
     */
    override fun getOffsetPage(): Int = 2


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
