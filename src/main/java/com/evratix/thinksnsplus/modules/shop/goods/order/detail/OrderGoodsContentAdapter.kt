/*
 * Binds each goods order to a row of item_goods_order_goods_content, for either the seller's or
 * the buyer's side as chosen by isSaleOrder. convert hides rows without a commodity, then calls
 * bindOrderStatus to set the status icon, title, tip, both action buttons and the contact-platform
 * tag, and then fills the picture, prices, option, quantity and the logistics, platform and goods
 * links. bindOrderStatus maps the order status string first, then lets the locked value override
 * or amend that result, and last hides an empty tip. Button taps are throttled and forwarded to
 * the optional OrderButtonClickLisenler, and three helpers turn server timestamps plus configured
 * day counts into month and day tips.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform.ContactPlatformActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform.look_appeal_refused.LookAppealRefusedActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.list.LogisticListActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * isSaleOrder defaults to true, so a caller that omits it gets the seller-side texts and actions.
 * Passing false switches each status branch that tests it to the buyer-side wording, buttons and
 * callbacks. The list goes straight to CommonAdapter, which calls convert for each bound position.
 */
class OrderGoodsContentAdapter(context: Context, private val isSaleOrder: Boolean = true, datas: List<GoodsOrderBean>) :
        CommonAdapter<GoodsOrderBean>(context, R.layout.item_goods_order_goods_content, datas) {
    /**
     * Receiver for every action-button tap. It starts as null and each call site uses the ?.
     * operator, so taps made before a listener is set, or after it is cleared with null, do
     * nothing.
     */
    private var buttonClickListener: OrderButtonClickLisenler? = null

    /**
     * Can be called at any time. The click lambdas read this field when a tap arrives, not when
     * the row is bound, so rows already on screen report to the new listener without rebinding.
     */
    fun setOrderButtonClickListener(l: OrderButtonClickLisenler?) {
        buttonClickListener = l
    }

    /**
     * Builds the tip for RT_CONFRIM_NEGOTIATE rows: a deadline counted from refund.receipt_at,
     * formatted as month and day into a side-specific string. mData.refund is read without a null
     * check, so it has to be set for rows in this status.
     */
    private fun refundNegotiateTip(context: Context, mData: GoodsOrderBean, isSaleOrder: Boolean): String {
        val mills: Long
        if (isSaleOrder) {
            // The seller side adds mall.refund_deliver_time days. Example: a parsed receipt_at of
            // T and a setting of 7 gives T + 7 * 24 * 3600000 = T + 604800000 ms, and the tip
            // shows the month and day of that instant.
            val refundDays = SystemRepository.getSystemConfig(context).mall.refund_deliver_time
            // The Long literal makes the final product a Long. That keeps larger day counts in
            // range: 25 days is 2160000000 ms, which is already above the Int maximum of
            // 2147483647.
            mills = TimeUtils.utc2LocalLong(mData.refund.receipt_at) + refundDays * 24 * 3600000L
        } else {
            // The buyer side counts from the same receipt_at but uses
            // mall.refund_negotiate_user_time, so the two sides can see different deadlines for
            // the same order.
            val refundDays = SystemRepository.getSystemConfig(context).mall.refund_negotiate_user_time
            mills = TimeUtils.utc2LocalLong(mData.refund.receipt_at) + refundDays * 24 * 3600000L
        }
        // Only the format resource differs between the sides. Both get the same two arguments,
        // month then day.
        val hintStringId = if (isSaleOrder) R.string.shopper_rt_confrim_negotiate_format else R.string.rt_confrim_negotiate_format

        // getString fills the placeholders in order, so whichever resource is chosen must take the
        // month text first and the day text second.
        return context.getString(hintStringId,
                TimeUtils.getTime(mills, "MM"),
                TimeUtils.getTime(mills, "dd"))
    }

    /**
     * Builds the EP_SEND tip from the order's express_at plus the mall.default_confirm_receipt day
     * count. Example: a setting of 10 adds 10 * 24 * 3600000 = 864000000 ms, so an express_at on
     * the 3rd, local time, yields the 13th. Both sides get the same date; only the format resource
     * changes.
     */
    private fun expressConfirmTip(context: Context, mData: GoodsOrderBean, isSaleOrder: Boolean): String {
        val defalutDays = SystemRepository.getSystemConfig(context).mall.default_confirm_receipt
        // Here 24L widens the product before the hour factor is applied, so the whole sum is
        // computed in Long milliseconds.
        val epSendTimestamp = TimeUtils.utc2LocalLong(mData.express_at) + defalutDays * 24L * 3600000
        val expressConfirmTipStringId = if (isSaleOrder) R.string.shopper_ep_send_status_tip_format else R.string.ep_send_status_tip_format
        return context.getString(expressConfirmTipStringId, TimeUtils.getTime(epSendTimestamp, "MM"),
                TimeUtils.getTime(epSendTimestamp, "dd"))
    }


    /**
     * Builds the RT_SENDOUT tip from the refund's own express_at, not the order's. Both sides add
     * mall.refund_deliver_time days; the side only picks the format. data.refund is read without a
     * null check.
     */
    private fun refundSendoutTip(context: Context, mData: GoodsOrderBean, isSaleOrder: Boolean): String {

        // Example: a refund express_at of T and a setting of 3 give T + 259200000 ms, three days
        // later.
        val mills = TimeUtils.utc2LocalLong(mData.refund.express_at) + SystemRepository.getSystemConfig(context).mall.refund_deliver_time * 24 * 3600000L
        val hintStringId = if (isSaleOrder){
            R.string.shopper_rt_sendout_status_tip_format
        }else{
            R.string.rt_sendout_status_tip_format
        }
        return context.getString(hintStringId,
                TimeUtils.getTime(mills, "MM"),
                TimeUtils.getTime(mills, "dd"))
    }

    /**
     * Called by CommonAdapter for each bound position. A null item returns without touching the
     * row, so the row keeps whatever it showed before. The status part is bound before the goods
     * part, and the platform click below reads the tag that bindOrderStatus stored.
     */
    override fun convert(holder: ViewHolder, data: GoodsOrderBean?, position: Int) {
        data?.let {
            // A row whose order has no commodity is hidden and returns before anything else is
            // bound, so nothing from its previous item can be seen or tapped.
            if (data.commodity == null) {
                holder.convertView.visibility = View.GONE
                return
            }
            holder.convertView.visibility = View.VISIBLE
            // The row view's context launches activities from the click handlers. bindOrderStatus
            // and the tip helpers use the adapter's mContext instead.
            val context = holder.convertView.context
            // Must run on every bind. It resets the tip drawable, the tip click listener and the
            // bt_one background that an earlier item may have left in a recycled row.
            bindOrderStatus(holder, data, isSaleOrder, position)
            // Any failure while building the picture URL falls into the catch below. This includes
            // photos being null or empty, so that photos[0] throws.
            try {
                // The same pixel size from the dimension resource is passed as both width and
                // height, so the resized image request is square.
                holder.convertView.resources.getDimensionPixelOffset(R.dimen.order_lsit_goods_image_size).let {
                    var imgUrl = ImageUtils.getImageResizeUrl(data.commodity.photos[0].image, it, it,100)
                    ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), imgUrl)
                }
            } catch (ingore: Exception) {
                // Clearing the drawable keeps a recycled row from showing the previous order's
                // picture when this order's picture cannot be resolved.
                holder.getImageViwe(R.id.iv_goods_pic).setImageDrawable(null)
                ingore.printStackTrace()
            }
            // The headline price covers the whole order: total_amount and total_score with the
            // configured score name, both drawn in the same content color.
            holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(holder.convertView.context,
                    data.total_amount, data.total_score, SystemRepository.getScoreName(context.applicationContext), R.color.important_for_content, R.color.important_for_content))
            holder.setText(R.id.tv_goods_name, data.commodity.title)
            // A null or empty option string collapses the option line, so the layout leaves no
            // blank text view.
            if (data.commodity_option.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_goods_option, View.GONE)
            } else {
                // Visibility is set again in this branch because a recycled row may have had the
                // line hidden by an earlier item.
                holder.setText(R.id.tv_goods_option, data.commodity_option)
                holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
            }
            // The quantity is shown with an x prefix, so 2 becomes x 2.
            holder.setText(R.id.tv_goods_num, "x ${data.quantity}")
            // The unit price comes from dividing the order totals by quantity: total_amount 3000
            // with quantity 3 shows 1000, and total_score is split the same way. The first color
            // argument differs from the headline price, so the two prices render differently.
            holder.setText(R.id.tv_goods_price, ShopUtils.convertDisplayPriceWithColorForOrder(holder.convertView.context,
                    data.total_amount / data.quantity, data.total_score / data.quantity, SystemRepository.getScoreName(context.applicationContext), R.color.colorW3, R.color.important_for_content))

            // The logistics link appears only when the order has at least one express record. A
            // count of 0 collapses it.
            holder.setVisible(R.id.tv_look_logistics, if (data.expresses_count > 0) View.VISIBLE else View.GONE)
            // throttleFirst passes the first tap and drops the rest for one second, so a quick
            // double tap opens one screen, not two. Every click stream in this adapter uses the
            // same one-second window.
            RxView.clicks(holder.getView<View>(R.id.tv_look_logistics))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // More than one express record opens the list screen, and exactly one goes
                        // straight to that record's detail. If the count is positive but expresses
                        // is null or empty, the tap does nothing.
                        if (data.expresses_count > 1) {
                            // The whole order is passed, so the list screen works from the order's
                            // data rather than from a single record.
                            LogisticListActivity.start(context, data)
                        } else if (data.expresses != null && data.expresses.isNotEmpty()) {
                            // The first element is cast to ExpressInfoBean, so an element of any
                            // other type throws at tap time.
                            LogisticListDetailActivity.start(context, data.expresses[0] as ExpressInfoBean, data)
                        }
                    }
            // The tag is read when the tap happens, not when the row is bound, so it holds the
            // value from the latest bindOrderStatus call for this row.
            RxView.clicks(holder.getView<View>(R.id.tv_attach_platform))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // The value sent is the "0" or "1" that bindOrderStatus last stored on
                        // this view, converted to a string and passed with the order. The text
                        // view only serves as the holder of that tag.
                        ContactPlatformActivity.start(context, holder.getTextView(R.id.tv_attach_platform).getTag(R.id.TAG_CONTACT_PLATFORM_ID).toString(), data)
                    }
            RxView.clicks(holder.getView<View>(R.id.ll_goods))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // The early return above guarantees commodity is non-null whenever this
                        // subscription exists.
                        GoodsDetailActivity.start(context, data.commodity)
                    }
        }


    }

    /**
     * 绑定订单状态
     * @param holder ViewHolder
     *
     * @param data GoodsOrderBean
     *
     * @param isSaleOrder 是否为卖的单
     */
    private fun bindOrderStatus(holder: ViewHolder, data: GoodsOrderBean, isSaleOrder: Boolean, position: Int) {
        // These three resets undo what the locked == 5 branch and the buyer EP_SIGNED and
        // EP_TIMEOUT branches add. Without them, a recycled row would keep the question-mark icon,
        // the appeal click handler or the theme-colored button background from an earlier item.
        holder.getTextView(R.id.tv_statsu_tip).setCompoundDrawables(null, null, null, null)
        holder.getTextView(R.id.tv_statsu_tip).setOnClickListener(null)
        holder.setBackgroundRes(R.id.bt_one, R.drawable.shape_bg_circle_box_radus_gray)
        // remainRefundCount is the configured mall.refund_count minus the refunds this order has
        // already used. For example, a limit of 3 with refund_count 1 leaves 2. Buyer branches
        // offer refund, return and negotiation buttons only while this count is above 0. Refusal
        // tips switch to a second format that names the limit once it reaches 0 or below.
        val refundLimit = SystemRepository.getSystemConfig(context).mall.refund_count
        val remainRefundCount = refundLimit - data.refund_count
        // Each named status sets the icon, title, tip, contact-platform tag and the visibility of
        // both buttons, so the result does not depend on what the row showed before. Only the else
        // branch leaves them untouched. The locked block after this when runs last and may replace
        // any of it.
        when (data.status) {
            "PS_UNPAID" -> {
                // Unpaid orders look the same on both sides: no tip, tag "0", bt_one INVISIBLE so
                // it still takes up its space, and bt_two GONE.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status2)
                holder.setText(R.id.tv_status, R.string.order_tip_unpaid)
                holder.setText(R.id.tv_statsu_tip, R.string.empty)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)
            }
            "PS_SUCCEEDED" -> {
                // Paid orders waiting for shipment. The seller only gets a waiting tip. The buyer
                // may apply for a refund through bt_one while refunds remain.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status2)
                    holder.setText(R.id.tv_status, R.string.paied)
                    holder.setText(R.id.tv_statsu_tip, R.string.paid_wait_for_send_goods_shopper)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.wait_send_goods)
                    holder.setText(R.id.tv_statsu_tip, R.string.paid_wait_for_send_goods)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_two, View.GONE)
                    // Example: a limit of 2 with refund_count 2 gives 0, so the else branch below
                    // hides the button instead of offering a refund.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_one, View.VISIBLE)
                        holder.setText(R.id.bt_one, R.string.apply_refund
                        )
                        // bt_one's text is set before the subscription, so the label matches the
                        // callback that this tap triggers.
                        RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    // The listener receives the order, its position and both
                                    // counts, for example 3 and 2 for a limit of 3 with one refund
                                    // used.
                                    buttonClickListener?.applyRefundClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        // INVISIBLE rather than GONE keeps the button row's layout the same as
                        // when the button is shown.
                        holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    }
                }
            }
            "PS_CANCEL" -> {
                // Cancelled orders get the grey status icon, no tip and no actions on either side.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                holder.setText(R.id.tv_status, R.string.cancled_order)
                holder.setText(R.id.tv_statsu_tip, R.string.empty)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)

            }
            "PS_CLOSE" -> {
                // Closed orders differ from the other terminal states only in using GONE for
                // bt_one. The button row therefore gives up its space instead of keeping a blank
                // slot.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                holder.setText(R.id.tv_status, R.string.order_tip_close)
                holder.setText(R.id.tv_statsu_tip, R.string.empty)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.GONE)
                holder.setVisible(R.id.bt_two, View.GONE)

            }
            "PS_EXPIRED" -> {
                // Expired orders use their own icon and, like unpaid ones, keep bt_one as an
                // invisible placeholder.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status10)
                holder.setText(R.id.tv_status, R.string.order_tip_expired)
                holder.setText(R.id.tv_statsu_tip, R.string.empty)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)
            }
            "EP_TIMEOUT" -> {
                // Signing timed out. The seller sees the same waiting tip as for EP_SIGNED. The
                // buyer gets a theme-colored comment button that calls commentClick.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed_timeout)
                    holder.setText(R.id.tv_statsu_tip, R.string.had_send_wait_confirm_shopper)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed_timeout)
                    holder.setText(R.id.tv_statsu_tip, R.string.goods_signed_timeout)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    // The comment label replaces whatever text bt_one held from a previous item,
                    // before the button is made visible.
                    holder.setText(R.id.bt_one, R.string.order_tip_comment)
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    // This background is reset to the grey shape at the top of bindOrderStatus on
                    // the next bind, so it does not carry over to other statuses in a recycled
                    // row.
                    holder.setBackgroundRes(R.id.bt_one, R.drawable.shape_bg_circle_box_themcolor)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.commentClick(data, position)
                            }
                }
            }
            "EP_SIGNED" -> {


                // Signed orders mirror EP_TIMEOUT except for the title and the buyer tip. The
                // buyer side again offers the comment button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed)
                    holder.setText(R.id.tv_statsu_tip, R.string.had_send_wait_confirm_shopper)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed)
                    holder.setText(R.id.tv_statsu_tip, R.string.goods_signed)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setText(R.id.bt_one, R.string.order_tip_comment)
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setBackgroundRes(R.id.bt_one, R.drawable.shape_bg_circle_box_themcolor)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.commentClick(data, position)
                            }
                }

            }
            "COMMENTED" -> {
                // Once commented, neither side has an action, and the tag is "0".
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                holder.setText(R.id.tv_status, R.string.order_tip_commented)
                holder.setText(R.id.tv_statsu_tip, R.string.empty)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)
            }
            "EP_SEND" -> {
                // Shipped orders. Both sides get the expressConfirmTip date and tag "1". Only the
                // buyer may apply for a return through bt_one, and only while refunds remain.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status5)
                    holder.setText(R.id.tv_status, R.string.goods_sended)
                    holder.setText(R.id.tv_statsu_tip, expressConfirmTip(mContext, data, isSaleOrder))
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")

                    holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status5)
                    holder.setText(R.id.tv_status, R.string.goods_sended)
                    holder.setText(R.id.tv_statsu_tip, expressConfirmTip(mContext, data, isSaleOrder))
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_two, View.GONE)
                    // Uses the same remaining-count gate as PS_SUCCEEDED, but the button text and
                    // callback are for a return, not a refund.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_one, View.VISIBLE)
                        holder.setText(R.id.bt_one, R.string.apply_return_goods)
                        RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    buttonClickListener?.applyForReturnClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        holder.setVisible(R.id.bt_one, View.INVISIBLE)
                    }
                }
            }
            "RT_CONFRIM_NEGOTIATE" -> {
                // Waiting for a negotiation to be confirmed. Both sides show the
                // refundNegotiateTip deadline and a bt_one that opens the return details. Each
                // side passes its own isSaleOrder to the helper, so the deadline uses that side's
                // setting.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_confrim_negotiate)
                    holder.setText(R.id.tv_statsu_tip, refundNegotiateTip(mContext, data, isSaleOrder))
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }

                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_confrim_negotiate)
                    holder.setText(R.id.tv_statsu_tip, refundNegotiateTip(mContext, data, isSaleOrder))
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }

                    // Only the buyer gets bt_two, which requests a negotiated refund through
                    // applyNegotiateRefundClick while refunds remain. With none left it is
                    // collapsed.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_two, View.VISIBLE)
                        holder.setText(R.id.bt_two, R.string.apply_negotiate_refund)
                        RxView.clicks(holder.getView<View>(R.id.bt_two)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    buttonClickListener?.applyNegotiateRefundClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        holder.setVisible(R.id.bt_two, View.GONE)
                    }

                }

            }
            "RT_APPLY" -> {
                // A return has been applied for. The seller's bt_one starts the handling flow
                // through handleReturnClick. The buyer can only view the return details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status6)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.buyer_apply_return_wait_handle)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.handle_return)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.handleReturnClick(data, position)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status6)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.app_returning_wait)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_AGREE" -> {
                // Return agreed. The seller's title reuses wait_send_goods with ic_order_status7.
                // The buyer gets ic_order_status6 with the shopper-agreed texts. Both sides can
                // view the return details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.wait_send_goods)
                    holder.setText(R.id.tv_statsu_tip, R.string.agree_return_wait_send)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status6)
                    holder.setText(R.id.tv_status, R.string.shopper_aggree_return)
                    holder.setText(R.id.tv_statsu_tip, R.string.shopper_aggree_return_tip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_REFUSE" -> {
                // Return refused. The seller sees no tip. The buyer's tip states how many tries
                // remain, or the limit once none remain.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.refused_return_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.return_apply_refused)
                    // Example: a limit of 3 with refund_count 1 puts 2 into the first format. With
                    // refund_count 3 the remaining count is 0, and the second format receives the
                    // limit 3 instead.
                    holder.setText(R.id.tv_statsu_tip, if (remainRefundCount > 0)
                        mContext.getString(R.string.return_apply_refused_format, remainRefundCount)
                    else
                        mContext.getString(R.string.return_apply_refused_format2, refundLimit))

                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }



                    // bt_two reopens a return application through applyForReturnClick with the
                    // same counts shown in the tip.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_two, View.VISIBLE)
                        holder.setText(R.id.bt_two, R.string.apply_return_goods)
                        RxView.clicks(holder.getView<View>(R.id.bt_two)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    buttonClickListener?.applyForReturnClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        holder.setVisible(R.id.bt_two, View.GONE)
                    }
                }

            }
            "RT_FAILED" -> {
                // Return failed. The buyer's tip reuses has_qa_to_ask_platform. Both sides keep
                // only the view-details button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.has_qa_to_ask_platform)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_FINISH" -> {
                // Return finished. Both sides share the icon, title and tip resource, with only
                // the details button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_REFUND" -> {
                // Refund in progress after a return. The buyer gets an explanatory tip and the
                // seller none. Both sides can view the return details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_rt_refund_status)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                    holder.setVisible(R.id.bt_two, View.GONE)
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_rt_refund_status)
                    holder.setText(R.id.tv_statsu_tip, R.string.order_rt_refund_status_tip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }


            }
            "RT_OTHER" -> {
                // Return closed in some other way. The buyer's tip states the refunded money and
                // score.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_other)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_other)


                    // pay_amount and pay_balance are added and divided by 100 as a float before
                    // formatting. For example, 1200 + 300 gives 15.0, which is shown next to
                    // pay_score. data.refund is read without a null check.
                    val statsuTip = mContext.getString(R.string.rf_other_refund_tip_format,
                            (data.refund.pay_amount + data.refund.pay_balance) / 100f, data.refund.pay_score)
                    holder.setText(R.id.tv_statsu_tip, statsuTip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_NEGO_FAILED" -> {
                // Negotiation failed. Both sides get identical views. Unlike the return states,
                // bt_one here calls lookApplyNegotiateRefundInfoClick for the negotiation details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.has_qa_to_ask_platform)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.has_qa_to_ask_platform)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                }
            }
            "RT_NEGO_FINISH" -> {
                // Negotiation finished. Both sides are identical, with only the
                // negotiation-details button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_NEGO_OTHER" -> {
                // Negotiation closed in some other way. The buyer's tip is built exactly like
                // RT_OTHER's refunded-amount text.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_other)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_other)
                    // This is the same sum-and-divide as RT_OTHER, so 1200 and 300 again format as
                    // 15.0.
                    val statsuTip = mContext.getString(R.string.rf_other_refund_tip_format,
                            (data.refund.pay_amount + data.refund.pay_balance) / 100f, data.refund.pay_score)
                    holder.setText(R.id.tv_statsu_tip, statsuTip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_NEGO_AGREE" -> {
                // Negotiation agreed. The seller's title uses the shopper variant, and the buyer
                // gets a tip of its own. Both sides open the negotiation details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_shopper_rt_nego_agree)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_nego_agree)
                    holder.setText(R.id.tv_statsu_tip, R.string.order_tip_rt_nego_agree_wait_money_back)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_NEGO_APPLY" -> {
                // Negotiation applied for. Each side gets its own waiting tip but the same details
                // button. No handling callback is wired here, unlike RT_APPLY and RF_APPLY.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_nego_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.buyer_neo_apply_wait_handle)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_nego_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.nego_apply_wait_handle)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_SENDOUT" -> {
                // Returned goods sent back. The seller's title is confirm_receipt and the buyer's
                // is goods_sended. Both tips come from refundSendoutTip, counted from the refund's
                // express_at.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status5)
                    holder.setText(R.id.tv_status, R.string.confirm_receipt)
                    holder.setText(R.id.tv_statsu_tip, refundSendoutTip(mContext, data, isSaleOrder)) // 还有几天后确认
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status5)
                    holder.setText(R.id.tv_status, R.string.goods_sended)
                    holder.setText(R.id.tv_statsu_tip, refundSendoutTip(mContext, data, isSaleOrder))// 还有几天后确认
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }
            }
            "RT_TIMEOUT" -> {
                // Return timed out. Both sides show ic_order_status8 and had_freeze with tag "0",
                // the same icon and title that the locked == 1 override uses, but they keep the
                // details button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status8)
                    holder.setText(R.id.tv_status, R.string.had_freeze)
                    holder.setText(R.id.tv_statsu_tip, R.string.buyer_rt_timeout_had_freeze)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status8)
                    holder.setText(R.id.tv_status, R.string.had_freeze)
                    holder.setText(R.id.tv_statsu_tip, R.string.rt_timeout_had_freeze)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_CONFRIM_REFUND" -> {
                // Return refund confirmed. The seller has no tip, and the buyer gets the
                // shopper_had_return_wait tip.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed)
                    holder.setText(R.id.tv_statsu_tip, R.string.shopper_had_return_wait)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RT_CONFRIM_TIMEOUT" -> {
                // Confirmation timed out. Here the seller gets the timeout title and tip, while
                // the buyer sees the plain signed title with no tip. Both sides use tag "0".
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed_timeout)
                    holder.setText(R.id.tv_statsu_tip, R.string.goods_signed_timeout)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status7)
                    holder.setText(R.id.tv_status, R.string.order_tip_signed)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_return_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyForReturnInfoClick(data, position, isSaleOrder)
                            }
                }

            }

            "RF_AGREE" -> {
                // Refund agreed. The RF_ branches use lookApplyRefundInfoClick for their details
                // button, which keeps refund-only flows apart from the return and negotiation
                // flows.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_shopper_rf_aree)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_shopper_rf_aree)
                    holder.setText(R.id.tv_statsu_tip, R.string.shopper_agree_wait_money_back)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }

            "RF_REFUSE" -> {
                // Refund refused. The buyer's tip and bt_two follow the same remaining-count rule
                // as RT_REFUSE, but bt_two calls applyRefundClick rather than applyForReturnClick.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.refused_refund_apply)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }

                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.refund_be_refuesed)
                    // Example: a limit of 2 with refund_count 2 gives remainRefundCount 0. The
                    // second format then receives the limit 2, and bt_two stays GONE.
                    holder.setText(R.id.tv_statsu_tip, if (remainRefundCount > 0)
                        mContext.getString(R.string.shopper_redused_tip_format, remainRefundCount)
                    else mContext.getString(R.string.shopper_redused_tip_format2, refundLimit)
                    )

                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                    // The check matches the one that chose the tip text, so the offered button and
                    // the tip always agree.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_two, View.VISIBLE)
                        holder.setText(R.id.bt_two, R.string.apply_refund)
                        RxView.clicks(holder.getView<View>(R.id.bt_two)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    buttonClickListener?.applyRefundClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        holder.setVisible(R.id.bt_two, View.GONE)
                    }


                }

            }

            "RF_FINISH" -> {
                // Refund finished. Both sides use tag "0", like the other completed states, with
                // only the details button.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_finish)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }


            "RF_FAILED" -> {
                // Refund failed. Both sides get identical views with the has_qa_to_ask_platform
                // tip.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.has_qa_to_ask_platform)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_failed)
                    holder.setText(R.id.tv_statsu_tip, R.string.has_qa_to_ask_platform)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RF_APPLY" -> {
                // Refund applied for. The seller's bt_one starts handling through
                // handleRefundClick, while the buyer's only opens the refund details.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_appply)
                    holder.setText(R.id.tv_statsu_tip, R.string.buyer_apply_refund_wait_process)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.process_refunds)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.handleRefundClick(data, position)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status3)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_appply)
                    holder.setText(R.id.tv_statsu_tip, R.string.goods_re_apply_tip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                }

            }
            "RF_OTHER" -> {
                // Refund closed in some other way. The buyer's title is order_tip_rt_other rather
                // than the rf variant, and its tip repeats the refunded-amount format from
                // RT_OTHER.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rf_other)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status1)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_other)
                    val statsuTip = mContext.getString(R.string.rf_other_refund_tip_format,
                            (data.refund.pay_amount + data.refund.pay_balance) / 100f, data.refund.pay_score)
                    holder.setText(R.id.tv_statsu_tip, statsuTip)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_refund_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyRefundInfoClick(data, position, isSaleOrder)
                            }
                }
            }

            "RT_NEGO_REFUSE" -> {
                // Negotiation refused. The seller only views the negotiation details. The buyer's
                // tip and bt_two follow the remaining-count rule.
                if (isSaleOrder) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_shopper_rt_nego_refuse)
                    holder.setText(R.id.tv_statsu_tip, R.string.empty)
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setVisible(R.id.bt_two, View.GONE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }

                } else {
                    holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                    holder.setText(R.id.tv_status, R.string.order_tip_rt_nego_refuse)
                    holder.setText(R.id.tv_statsu_tip, if (remainRefundCount > 0)
                        mContext.getString(R.string.rt_nego_refuse_chance_format, remainRefundCount)
                    else mContext.getString(R.string.rt_nego_refuse_chance_format2, refundLimit))
                    holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                    holder.setVisible(R.id.bt_one, View.VISIBLE)
                    holder.setText(R.id.bt_one, R.string.order_look_negotiate_info)
                    RxView.clicks(holder.getView<View>(R.id.bt_one)).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                buttonClickListener?.lookApplyNegotiateRefundInfoClick(data, position, isSaleOrder)
                            }
                    // bt_two calls applyNegotiateRefundClick, the same action offered while a
                    // negotiation awaits confirmation.
                    if (remainRefundCount > 0) {
                        holder.setVisible(R.id.bt_two, View.VISIBLE)
                        holder.setText(R.id.bt_two, R.string.apply_negotiate_refund)
                        RxView.clicks(holder.getView<View>(R.id.bt_two)).throttleFirst(1, TimeUnit.SECONDS)
                                .subscribe {
                                    buttonClickListener?.applyNegotiateRefundClick(data, position, refundLimit, remainRefundCount)
                                }
                    } else {
                        holder.setVisible(R.id.bt_two, View.GONE)
                    }
                }

            }

            else -> {
                // Unknown statuses are only logged. The row is not reset, so the icon, texts,
                // buttons and contact tag keep their previous values unless a locked override
                // below replaces them.
                LogUtils.w(" not support order status")
            }
        }
        // The locked value is applied after the status, so it wins. Values 1 and 2 replace the
        // status view and hide both buttons, 3 wraps the tip already set, and 5 replaces the texts
        // and makes the tip tappable. Any other value leaves the status result as it is.
        when (data.locked) {
            1 -> {
                // Locked value 1 gives the frozen look and tag "0", and hides both buttons even if
                // the status branch showed actions.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status8)
                holder.setText(R.id.tv_status, R.string.had_freeze)
                holder.setText(R.id.tv_statsu_tip, R.string.lock_freeze_tip_status)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)
            }
            2 -> {
                // Locked value 2 works the same as 1, but with the ic_order_status4 icon and the
                // accepted texts.
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status4)
                holder.setText(R.id.tv_status, R.string.had_freeze_accepted)
                holder.setText(R.id.tv_statsu_tip, R.string.lock_accepted_tip_status)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "0")
                holder.setVisible(R.id.bt_one, View.INVISIBLE)
                holder.setVisible(R.id.bt_two, View.GONE)

            }
            // Relies on the status branch having run first, because the current tip text is fed
            // into the format. Whatever the format yields also decides the tip's visibility in the
            // final check.
            3 -> {
                //已经被申诉 ，也就是说平台已经处理了这个冻结的订单，需要联系平台的提示tip
                holder.setText(R.id.tv_statsu_tip, context.getString(R.string.appeal_had_handled_format, holder.getTextView(R.id.tv_statsu_tip).text))
            }
            // bt_one and bt_two are left as the status branch set them, unlike values 1 and 2.
            5 -> {
                // 申诉被拒绝了
                holder.setImageResource(R.id.iv_status, R.mipmap.ic_order_status0)
                holder.setText(R.id.tv_status, R.string.appeal_had_refused)
                holder.setText(R.id.tv_statsu_tip, R.string.lock_refused_tip_status)
                holder.setTag(R.id.tv_attach_platform, R.id.TAG_CONTACT_PLATFORM_ID, "1")
                // The drawable and click listener added here are cleared at the top of
                // bindOrderStatus, so they stay only on rows locked with 5.
                holder.getTextView(R.id.tv_statsu_tip).setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(context, R.mipmap.ic_quetion_gray), null)
                // A plain listener is used here, without the one-second throttle, and it opens the
                // refused-appeal screen with the side flag and the order.
                holder.getTextView(R.id.tv_statsu_tip).setOnClickListener {
                    LookAppealRefusedActivity.start(context, isSaleOrder, data)
                }
            }
            else -> {
            }
        }
        // Runs after both when blocks, so the tip is hidden whenever the final text is null or
        // empty, whichever branch produced it.
        holder.setVisible(R.id.tv_statsu_tip, if (holder.getTextView(R.id.tv_statsu_tip).text.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }
}
