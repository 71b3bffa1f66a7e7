/*
 * Shows a goods order's negotiated-return refund to either the merchant or the buyer. initView
 * reads the order and role from the fragment arguments. initData wires the bottom buttons and then
 * either renders at once or asks the presenter for the full order, which comes back through
 * updateOrderInfo. updateViews rebuilds every section from the current order: negotiation history,
 * return logistics, return address, photo grid and refund reason and amount. setupPhotoList must
 * run before setupRefundInfo, because the latter notifies the photo adapter that the former
 * creates. A success prompt whose text equals the handle-success string closes the host activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate.ApplyNegotiateActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform.ChooseImageShowAdapter
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused.RefusedRefundActivity
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class LookNegotiateReturnFragment : TSFragment<LookNegotiateReturnContract.Presenter>(), LookNegotiateReturnContract.View {

    /**
     * Null until initView reads it from the arguments, and replaced by updateOrderInfo. The click
     * handlers and initData dereference it with !!, so it must be set before they run.
     */
    private var order: GoodsOrderBean? = null
    /**
     * Read from the arguments, and stays false when the key is absent.
     */
    private var isMerchant = false

    /**
     * 物流t信息
     */
    private lateinit var logisticsAdapter: CommonAdapter<ExpressInfoBean>
    /**
     * Created in setupPhotoList; setupRefundInfo calls notifyDataSetChanged on it, so it must be
     * initialised before that call.
     */
    private lateinit var photoAdapter: CommonAdapter<ImageBean>
    private lateinit var logisticsManager: LinearLayoutManager
    private lateinit var photoLayoutManager: GridLayoutManager
    /**
     * Backing list of the logistics adapter, refilled in place by setupLogistics so the adapter
     * and the fragment see the same items.
     */
    private val expressList: ArrayList<ExpressInfoBean> = ArrayList()
    /**
     * Backing list handed to ChooseImageShowAdapter and refilled in place by setupRefundInfo.
     */
    private val imageList: ArrayList<ImageBean> = ArrayList()
    /**
     * Flipped by each tv_history click. gp_history keeps its layout visibility until the first
     * click calls updateHistoryVisibility.
     */
    private var historyExpanded: Boolean = false
    @SuppressLint("CheckResult")
    private fun setupActions() {

        // throttleFirst passes the first click and drops the rest that arrive within the next
        // second, which guards against double taps here and in the other buttons.
        RxView.clicks(requireView().findViewById(R.id.tv_history))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    historyExpanded = !historyExpanded
                    updateHistoryVisibility()
                }
        // Status flags used below: RT_NEGO_APPLY enables the merchant's controls and
        // RT_NEGO_REFUSE enables the buyer's re-apply button.
        val tipsRefundstatus = "RT_NEGO_REFUSE" == order?.status
        val tipsAgreestatus = "RT_NEGO_APPLY" == order?.status
        // Merchants get refuse and agree buttons and never the apply button. The whole bottom bar
        // is visible only while a negotiation application is pending.
        if (isMerchant) {
            requireView().findViewById<TextView>(R.id.tv_refused_refund_request).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_agree_and_refund).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_apply_negotiate_refund).visibility = View.GONE

            if (tipsAgreestatus) {
                requireView().findViewById<LinearLayout>(R.id.ll_bootom_control).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bootom_control).visibility = View.GONE
            }
            RxView.clicks(requireView().findViewById(R.id.tv_refused_refund_request))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // Opens the refusal screen in its negotiated-refund mode for this order.
                        RefusedRefundActivity.start(mActivity, "TYPE_NEGO_REFUND", order!!)
                    }
            RxView.clicks(requireView().findViewById(R.id.tv_agree_and_refund))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // Asks for confirmation first; requestAgreeRefund runs only from the
                        // dialog's confirm button.
                        showConfirmDialog(getString(R.string.handle_tip),
                                getString(R.string.agree_refund_tip_content),
                                getString(R.string.sure)) { requestAgreeRefund() }
                    }
        } else {
            requireView().findViewById<TextView>(R.id.tv_refused_refund_request).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_agree_and_refund).visibility = View.GONE
            // 申请协商
            val refundCount = SystemRepository.getSystemConfig(context).mall.refund_count
            // A missing order counts as 0 attempts used. For example, a limit of 3 with
            // refund_count 1 gives remain 2, so the button can be shown; a limit of 3 with
            // refund_count 3 gives 0 and hides the bar.
            val remain = refundCount - (order?.refund_count ?: 0)
            // The buyer may re-apply only after the merchant refused the previous negotiation and
            // attempts remain.
            if (remain > 0 && tipsRefundstatus) {
                requireView().findViewById<TextView>(R.id.tv_apply_negotiate_refund).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_bootom_control).visibility = View.VISIBLE
                RxView.clicks(requireView().findViewById(R.id.tv_apply_negotiate_refund))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            // 协商退款二次确认
                            val content = OrderDetailFragment.getNegotiateRefundTip(requireContext(), remain,
                                    refundCount, order!!)
                            showConfirmDialog(getString(R.string.nego_refurn_tip), content, getString(R.string.apply_negotiate_refund)) { openNegotiateApply() }
                        }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bootom_control).visibility = View.GONE
            }

        }
    }

    /**
     * Forwards the title, tip, button text and listener to the base popup, with its three flags
     * fixed to true.
     */
    private fun showConfirmDialog(title: String, tip: String, btStr: String, l: ActionPopupWindow.ItemClickListener) {
        showConfirmTipPopupWindow(title,
                true,
                tip,
                true, btStr, l, true)
    }

    /**
     * Order matters: setupPhotoList creates photoAdapter before setupRefundInfo refills imageList
     * and notifies it.
     */
    private fun updateViews() {
        setupNegotiateHistory()
        setupLogistics()
        setupAddress()
        setupPhotoList()
        setupRefundInfo()
    }


    /**
     * Each row shows the carrier name and tracking number. Its look button opens the logistics
     * detail screen for that express entry and the current order.
     */
    private fun createLogisticsAdapter(): CommonAdapter<ExpressInfoBean> {
        return object : CommonAdapter<ExpressInfoBean>(context, R.layout.item_order_express, expressList) {
            @SuppressLint("CheckResult")
            override fun convert(holder: ViewHolder, data: ExpressInfoBean, position: Int) {
                val TvtitleTv = holder.getView<TextView>(R.id.tv_express_info)
                val titleTv = holder.getTextView(R.id.tv_title)
                val jumpTv = holder.getTextView(R.id.tv_look)


                titleTv.text = data.company.name
                TvtitleTv.text = data.number
                RxView.clicks(jumpTv)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            LogisticListDetailActivity.start(this.context, data, order!!, true)
                        }

            }
        }
    }


    private fun setupPhotoList() {
        // SPAN_COUNT gives a 4-column grid.
        photoLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        val spacingForMultiItem = ConvertUtils.dp2px(context, 10f)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_photo_list).layoutManager = photoLayoutManager
        // setupPhotoList runs on every updateViews. Adding the spacing only when none exists keeps
        // the gaps from stacking on repeated refreshes.
        if (requireView().findViewById<NoPullRecycleView>(R.id.rv_photo_list).itemDecorationCount == 0) {
            requireView().findViewById<NoPullRecycleView>(R.id.rv_photo_list).addItemDecoration(GridDecoration(spacingForMultiItem, spacingForMultiItem))
        }
        // A fresh adapter over the same imageList is attached on each refresh.
        photoAdapter = ChooseImageShowAdapter(requireContext(), imageList, true)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_photo_list).adapter = photoAdapter
    }

    private fun setupLogistics() {
        // With no order, the logistics views keep their current state.
        if (order != null) {
            // A null expresses list is treated as empty, which hides the heading and the list.
            val isListEmpty = order!!.refund.expresses?.isEmpty()
                    ?: true
            if (isListEmpty) {
                requireView().findViewById<TextView>(R.id.tv_buyyer_send_goods_info).visibility = View.GONE
                requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_buyyer_send_goods_info).visibility = View.VISIBLE
                requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).visibility = View.VISIBLE
                logisticsManager = LinearLayoutManager(context)
                // addItemDecoration
                val spacingForMultiItem = ConvertUtils.dp2px(context, 10f)
                requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).layoutManager = logisticsManager
                // Clearing before copying keeps repeated refreshes from duplicating entries.
                expressList.clear()
                order!!.refund.expresses?.apply { expressList.addAll(this) }
                // The decoration is added only once for the same reason as in setupPhotoList.
                if (requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).itemDecorationCount == 0) {
                    requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).addItemDecoration(GridDecoration(spacingForMultiItem, spacingForMultiItem))
                }
                logisticsAdapter = createLogisticsAdapter()
                requireView().findViewById<NoPullRecycleView>(R.id.rv_logistics_list).adapter = logisticsAdapter
            }


        }
    }


    private fun setupNegotiateHistory() {
        // Both are hidden first and shown again only when there are older negotiations to list.
        requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).visibility = View.GONE
        requireView().findViewById<View>(R.id.line_rv_history_negotiate).visibility = View.GONE

        order?.apply {
            refund?.apply {
                // This return leaves setupNegotiateHistory itself, since apply is inline. With no
                // negotiations, the history stays hidden and the latest-negotiation views keep
                // their previous content.
                if (this.negotiates.isNullOrEmpty()) return
                requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).layoutManager = LinearLayoutManager(context)
                val spacingForMultiItem = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                if (requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).itemDecorationCount == 0) {
                    requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).addItemDecoration(LinearDecoration(0, spacingForMultiItem, 0, 0))
                }

                // The newest entry, index 0, fills the fixed views above the list.
                NegotiateAdapter.bindNegotiate(requireView().findViewById(R.id.tv_nego_refused_title),
                        requireView().findViewById(R.id.tv_nego_refused_content),
                        requireView().findViewById(R.id.rv_nego_refused_photo_list),
                        requireView().findViewById(R.id.tv_nego_content),
                        requireView().findViewById(R.id.rv_nego_photo_list),
                        requireView().findViewById(R.id.tv_nego_refund_pric),
                        this.negotiates[0],
                        requireContext()
                )
                if (this.negotiates.size > 1) {
                    requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.line_rv_history_negotiate).visibility = View.VISIBLE
                    // The remaining entries go into the list: with 3 negotiations, subList(1, 3)
                    // shows entries 1 and 2. subList is a view over the refund's own list, not a
                    // copy.
                    requireView().findViewById<NoPullRecycleView>(R.id.rv_history_negotiate).adapter = NegotiateAdapter(requireContext(), this.negotiates.subList(1, this.negotiates.size))
                }

            }
        }
    }

    private fun setupRefundInfo() {
        // 商品信息
        order?.apply {
            // Fills the goods summary block from the order.
            ShopUtils.updateGoodsOrderInfo(this, requireView().findViewById(R.id.cl_goods_info_container))
            LogUtils.d("-------000-----", refund)
            refund?.apply {
                requireView().findViewById<TextView>(R.id.tv_content).text = this.reason ?: ""
                // Cleared on every refresh; the adapter is notified only when new images were
                // added.
                imageList.clear()
                if (!images.isNullOrEmpty()) {
                    imageList.addAll(images)
                    photoAdapter.notifyDataSetChanged()
                }
                // The amount combines pay_amount and pay_score, labelled with the configured score
                // name, with both parts in the same colour.
                requireView().findViewById<TextView>(R.id.tv_refund_pric).text =
                        ShopUtils.convertDisplayPriceWithColorForOrder(
                                context,
                                this.pay_amount,
                                this.pay_score,
                                SystemRepository.getScoreName(requireContext().applicationContext),
                                R.color.important_for_content,
                                R.color.important_for_content
                        )
            }

        }
    }

    /**
     * Shows or hides the history group and swaps the end drawable between up and down arrows to
     * match historyExpanded.
     */
    private fun updateHistoryVisibility() {
        requireView().findViewById<ConstraintLayout>(R.id.gp_history).visibility = if (historyExpanded) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_history).setCompoundDrawablesRelative(
                null,
                null,
                UIUtils.getCompoundDrawables(context, if (historyExpanded) R.mipmap.ic_arrow_up_gray else R.mipmap.ic_arrow_down_gray),
                null
        )
    }

    private fun setupAddress() {
        order?.apply {
            // The merchant's return address block appears only when the refund carries an address.
            if (refund.address != null) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_merchant_info).visibility = View.VISIBLE
                val orderAddress = refund.address
                requireView().findViewById<TextView>(R.id.tv_receiver_name).text = orderAddress.name ?: ""
                requireView().findViewById<TextView>(R.id.tv_receiver_phone).text = orderAddress.phone ?: ""
                // Parts are joined without separators, and a null part becomes an empty string, so
                // a missing city just drops out.
                requireView().findViewById<TextView>(R.id.tv_receiver_address).text =
                        "${orderAddress.province ?: ""}${orderAddress.city ?: ""}${orderAddress.county ?: ""}${orderAddress.detail ?: ""}"
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_merchant_info).visibility = View.GONE
            }

        }
    }

    /**
     * setupActions runs first and decides the buttons from the order passed in the arguments,
     * before any fetched order arrives.
     */
    override fun initData() {
        super.initData()
        setupActions()
        // A refund missing or lacking negotiations means the passed order is incomplete, so the
        // full order is fetched and rendered through updateOrderInfo. Otherwise the passed order
        // is rendered directly.
        if (order!!.refund == null || order!!.refund.negotiates.isNullOrEmpty()) {
            mPresenter.getOrderInfo(order!!.id)
        } else {
            updateViews()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        if (arguments != null) {
            // Keys match those the caller must put in the bundle given to newInstance.
            order = requireArguments().getParcelable("bundle_refund_goods_order")
            isMerchant = requireArguments().getBoolean("bundle_is_merchant")
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_look_negotiate_return
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setCenterTitle(): String {
        return getString(R.string.order_look_negotiate_return_info)
    }

    /**
     * The activity closes only for a success prompt whose message equals the handle-success
     * string. Other success messages leave the screen open.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?, message: String?) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (prompt == Prompt.SUCCESS) {
            if (getString(R.string.handle_success) == message) {
                mActivity.finish()
            }
        }
    }

    /**
     * 初始化订单信息
     */
    override fun updateOrderInfo(goodsOrderBean: GoodsOrderBean) {
        // Replaces the order and rebuilds all sections. The bottom buttons set earlier by
        // setupActions are not re-evaluated.
        order = goodsOrderBean
        updateViews()
    }

    companion object {
        /**
         * The extras become the arguments unchanged. A null bundle leaves arguments null, and
         * initView then reads nothing.
         */
        fun newInstance(extras: Bundle?): LookNegotiateReturnFragment {
            val fragment = LookNegotiateReturnFragment()


            fragment.apply { arguments = extras }
            return fragment
        }

        /**
         * Number of photo grid columns.
         */
        const val SPAN_COUNT = 4

    }

    private fun openNegotiateApply() {
        // Opens the negotiation application screen for the current order.
        ApplyNegotiateActivity.start(mActivity, order!!)

    }

    /**
     * 同意退款
     */
    private fun requestAgreeRefund() {
        // Hands the order to the presenter to agree to the refund.
        mPresenter.agreeRefund(order!!)
    }
}
