/*
 * Shows the negotiation records of a refund as a list. Each row may have a refusal block with its
 * text and images, and always has the request's reason, images and price. bindNegotiate and
 * showImageGrid live in the companion so other views can bind the same layout parts without this
 * adapter. convert only looks up the row's views and passes them to bindNegotiate.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ImageBean
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.NegotiateRefundBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform.ChooseImageShowAdapter
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class NegotiateAdapter(context: Context, datas: List<NegotiateRefundBean>) : CommonAdapter<NegotiateRefundBean>(context, R.layout.item_negotiate_view_for_adapter, datas) {
    override fun convert(holder: ViewHolder, data: NegotiateRefundBean, position: Int) {
        bindNegotiate(
                holder.getTextView(R.id.tv_refused_title),
                holder.getTextView(R.id.tv_refused_content),
                (holder.getView(R.id.rv_refused_photo_list) as RecyclerView),
                holder.getTextView(R.id.tv_content),
                (holder.getView(R.id.rv_photo_list) as RecyclerView),
                holder.getTextView(R.id.tv_refund_pric),
                data,
                context)
    }

    companion object {
        fun bindNegotiate(tv_refused_title: TextView, tv_refused_content: TextView, rv_refused_photo_list: RecyclerView, tv_content: TextView, rv_photo_list: RecyclerView, tv_refund_pric: TextView, data: NegotiateRefundBean, context: Context) {
            // A null refusal_reason hides the title, text and image grid together. A non-null one
            // shows all three, even when its content is null.
            if (data.refusal_reason == null) {
                tv_refused_title.visibility = View.GONE
                tv_refused_content.visibility = View.GONE
                rv_refused_photo_list.visibility = View.GONE
            } else {

                tv_refused_title.visibility = View.VISIBLE
                tv_refused_content.visibility = View.VISIBLE
                rv_refused_photo_list.visibility = View.VISIBLE
                // Null content shows as an empty string rather than the text "null".
                tv_refused_content.text = data.refusal_reason.content ?: ""
                showImageGrid(context, rv_refused_photo_list, data.refusal_reason.images)
            }
            val refundBean = data
            tv_content.text = refundBean.reason ?: ""
            showImageGrid(context, rv_photo_list, refundBean.images)
            // The price is formatted from pay_amount and pay_score with the configured score name,
            // and both parts use the same colour.
            tv_refund_pric.text = ShopUtils.convertDisplayPriceWithColorForOrder(context, refundBean.pay_amount, refundBean.pay_score, SystemRepository.getScoreName(context), R.color.important_for_content, R.color.important_for_content)
        }

        fun showImageGrid(context: Context, recycler_view: RecyclerView, images: List<ImageBean>?) {
            // The condition is true for a null list (null != false) and for an empty one, so the
            // grid only shows when there is at least one image.
            if (images?.isEmpty() != false) {
                recycler_view.visibility = View.GONE
            } else {
                recycler_view.visibility = View.VISIBLE
                val space = ConvertUtils.dp2px(context, 10f)
                // Four columns, with a new layout manager and adapter each time rows are bound
                // again.
                recycler_view.layoutManager = GridLayoutManager(context, 4)
                // Rows are recycled and bound again, so the decoration is added only once; adding
                // it each time would stack the 10dp spacing.
                if (recycler_view.itemDecorationCount == 0) {
                    recycler_view.addItemDecoration(GridDecoration(space, space))
                }
                // The true flag is passed on to ChooseImageShowAdapter; what it changes is decided
                // there.
                val adapter = ChooseImageShowAdapter(context, images, true)
                recycler_view.adapter = adapter
            }
        }
    }
}
