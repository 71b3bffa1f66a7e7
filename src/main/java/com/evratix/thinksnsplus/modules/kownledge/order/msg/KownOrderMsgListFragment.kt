/*
 * Lists knowledge orders in the author role, each row showing the title, price, buyer and time.
 * PurchaseHistoryKownListFragment reuses it by overriding role. The presenter reads role from this
 * view to decide what to fetch. Rows are drawn by a CommonAdapter over mListDatas.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * The orders of my knowledge, each with its buyer; PurchaseHistoryKownListFragment lists what I bought.
 */
open class KownOrderMsgListFragment : TSListFragment<KownOrderMsgListContract.Presenter, KownledgeOrderBean>(), KownOrderMsgListContract.View {

    /**
     * Set by DaggerKownOrderMsgListComponent in initView; reading it earlier throws, since it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: KownOrderMsgListPresenter

    override val role: String
        get() = ROLE_AUTHOR

    /**
     * Injection runs after super.initView returns, so the presenter is usable only from this point
     * on.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        DaggerKownOrderMsgListComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .kownOrderMsgListPresenterModule(KownOrderMsgListPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun setCenterTitle(): String = getString(R.string.kown_order_msg_title)

    /**
     * The paging cursor is the id of the last row, so data must not be empty, because last()
     * throws on an empty list.
     */
    override fun getMaxId(data: List<KownledgeOrderBean>): Long = data.last().id

    override fun getAdapter() = object : CommonAdapter<KownledgeOrderBean>(mActivity, R.layout.item_kown_order, mListDatas) {
        override fun convert(holder: ViewHolder, order: KownledgeOrderBean, position: Int) {
            holder.setText(R.id.tv_title, order.knowledge?.title)
            // A missing knowledge prices as 0; e.g. a null knowledge formats the price string with
            // 0.
            holder.setText(R.id.tv_price, getString(R.string.kown_order_price_format, order.knowledge?.score ?: 0))
            holder.setText(R.id.tv_user, order.user?.name)
            // Hides the buyer line for orders without a user, which is the case in the user role,
            // since its request does not ask for users.
            holder.setVisible(R.id.tv_user, if (order.user == null) View.GONE else View.VISIBLE)
            holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyForDetail(order.created_at))
        }
    }

    companion object {
        const val ROLE_AUTHOR = "author"
        const val ROLE_USER = "user"

        /**
         * A null bundle leaves arguments unset.
         */
        fun newInstance(bundle: Bundle?): KownOrderMsgListFragment = KownOrderMsgListFragment().apply { arguments = bundle }
    }
}
