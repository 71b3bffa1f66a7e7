/*
 * Binds each GoodsBean to one grid cell: the cover, title, price, sales count and a pinned badge.
 * Which timestamps count as pinned depends on isClassifyTab.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 商品宫格：封面、标题、价格（兑换商品另有积分）、销量
 */
class GoodsListAdapter(context: Context, datas: List<GoodsBean>, private val goldName: String)
    : CommonAdapter<GoodsBean>(context, R.layout.item_goods_list, datas) {

    /**
     * 品牌专场里不显示分类置顶的标记
     */
    private var isClassifyTab = true

    /**
     * Changes the badge rule and rebinds every visible cell, because the flag affects each item's
     * badge.
     */
    fun setClassifyTab(classifyTab: Boolean) {
        isClassifyTab = classifyTab
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, data: GoodsBean, position: Int) {
        // When photos is null or empty, or the first photo has no image, a null url is passed to
        // the image loader.
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_cover), data.photos?.firstOrNull()?.image?.url)
        holder.setText(R.id.tv_goods_name, data.title)
        // When score is positive, the text is the price display, then " + ", then the score with
        // goldName joined without a space; for example, score 50 with goldName "G" gives "<price>
        // + 50G".
        holder.setText(R.id.tv_goods_price, if (data.score > 0) "${ShopUtils.convertPriceDisplay(mContext, data.price)} + ${data.score}$goldName"
        else ShopUtils.convertPriceDisplay(mContext, data.price))
        holder.setText(R.id.tv_goods_sale, mContext.getString(R.string.sale_num_format, data.orders_count.toString()))
        // On a category tab (the default is true), either category_topped_at or topped_at being
        // non-empty shows the badge; otherwise only topped_at counts.
        val topped = if (isClassifyTab) !data.category_topped_at.isNullOrEmpty() || !data.topped_at.isNullOrEmpty() else !data.topped_at.isNullOrEmpty()
        holder.setVisible(R.id.tv_goods_top, if (topped) android.view.View.VISIBLE else android.view.View.GONE)
    }
}
