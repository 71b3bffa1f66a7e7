/*
 * Binds each item of one parent cart order into a row: spec text, availability styling, choose
 * icon, cover, title, market price, price and quantity. ShoppingCartAdapter supplies the
 * availability check and the price helpers. Clicks on add, reduce and choose are throttled to one
 * per second. Each click is passed to goodNumListener with parantPosition and the row position, so
 * the listener identifies an item by that pair. Tapping the goods area opens GoodsDetailActivity,
 * but only when the item has a commodity.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * @Describe 购物车订单内容适配器
 */
class ShoppingCartCommondityAdapter(
        context: Context,
        val parantPosition: Int,
        datas: MutableList<ShoppingCartOrderBean>) : CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart, datas) {
    /**
     * Receives the quantity and choose callbacks. While this is null, those clicks are dropped
     * silently.
     */
    var goodNumListener: ShoppingCartAdapter.OnGoodNumChangeLisenler? = null
    override fun convert(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {
        // 单条规格可展示，展示
        if (!data.commodity_option.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_des, View.VISIBLE)
            holder.setText(R.id.tv_des, data.commodity_option ?: "")
        } else {
            holder.setVisible(R.id.tv_des, View.GONE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
        }
        // 商品不存在也视为已删除
        val hasDeleted = data.commodity == null || data.commodity!!.deleted_at.isNullOrEmpty().not()
        // isAvailable decides whether the quantity controls are shown and whether the title and
        // price use the normal or the dimmed colors.
        val isAvailable = ShoppingCartAdapter.isGoodsAvailable(data)
        // 展示规格优先
        if (isAvailable) {
            holder.setVisible(R.id.tv_des_tip, View.GONE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
            // 已删除
            holder.setVisible(R.id.tv_goods_had_deleted, View.GONE)
            // 数量
            holder.setVisible(R.id.iv_num_reduce, View.VISIBLE)
            holder.setVisible(R.id.tv_num, View.VISIBLE)
            holder.setVisible(R.id.iv_num_add, View.VISIBLE)
            holder.setTextColorRes(R.id.tv_title, R.color.important_for_content)
        } else {

            //  规格失效提示存在下架提示优先
            if (hasDeleted) {
                holder.setVisible(R.id.tv_goods_had_deleted, View.VISIBLE)
                // 商品无效隐藏规格不可用 tip
                holder.setVisible(R.id.tv_des_tip, View.GONE)
            } else {
                holder.setVisible(R.id.tv_goods_had_deleted, View.INVISIBLE)
                holder.setVisible(R.id.tv_des_tip, View.VISIBLE)
            }
            // 数量
            holder.setVisible(R.id.tv_num, View.INVISIBLE)
            holder.setVisible(R.id.iv_num_reduce, View.INVISIBLE)
            holder.setVisible(R.id.iv_num_add, View.INVISIBLE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney_alpha60)
            holder.setTextColorRes(R.id.tv_title, R.color.colorW3)
        }
        // 选择
        holder.setImageResource(R.id.iv_choose,
                if (data.choosed) {
                    R.mipmap.msg_box_choose_now
                } else {
                    if (isAvailable) {
                        R.mipmap.ico_choose_stroke
                    } else {
                        R.mipmap.choose_type
                    }
                })

        data.commodity?.also {
            var coverUrl: String? = null
            // The first photo is the cover. With no photos, an empty string goes to the image
            // loader.
            if (!it.photos.isNullOrEmpty()) {
                coverUrl = it.photos[0].image.url
            }
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), coverUrl ?: "")
            holder.setText(R.id.tv_title, it.title)
            // 市场价显示
            holder.setVisible(R.id.tv_market_prcie, if (ShoppingCartAdapter.isShowMarketPrice()) View.VISIBLE else View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, if (ShoppingCartAdapter.isShowMarketPrice()) View.VISIBLE else View.INVISIBLE)
            // The market price adds the option's extra price to market_price before formatting.
            // For example, an extra of 5 and a market_price of 100 give 105.
            holder.setText(R.id.tv_market_prcie, holder.convertView.resources.getString(R.string.goods_origin_format, ShopUtils.convertPriceToStr(holder.convertView.context, ShoppingCartAdapter.getOptionExtraPrice(data) + it.market_price)))
        } ?: run {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), "")
            holder.setText(R.id.tv_title, "")
            holder.setText(R.id.tv_market_prcie, "")
            holder.setVisible(R.id.tv_market_prcie, View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, View.INVISIBLE)
        }
        // The price comes from getGoodsPrice(data) and is set whether or not a commodity exists.
        holder.setText(R.id.tv_price, ShopUtils.convertPriceDisplay(mContext, ShoppingCartAdapter.getGoodsPrice(data)))
        holder.setText(R.id.tv_num, data.quantity.toString())
        // A new click subscription is made on each bind. throttleFirst ignores further clicks for
        // one second after the first one.
        RxView.clicks(holder.getView(R.id.iv_num_add)).throttleFirst(1, TimeUnit.SECONDS).subscribe { goodNumListener?.onGoodsNumAdd(parantPosition, position) }
        RxView.clicks(holder.getView(R.id.iv_num_reduce)).throttleFirst(1, TimeUnit.SECONDS).subscribe { goodNumListener?.onGoodsNumReduce(parantPosition, position) }
        RxView.clicks(holder.getView(R.id.iv_choose)).throttleFirst(1, TimeUnit.SECONDS).subscribe { goodNumListener?.onCommondityChoosed(parantPosition, position) }
        RxView.clicks(holder.getView(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Without a commodity there is nothing to open, so the tap is ignored.
            if (data.commodity == null) return@subscribe
            GoodsDetailActivity.start(holder.convertView.context, data.commodity!!)
        }
    }

}
