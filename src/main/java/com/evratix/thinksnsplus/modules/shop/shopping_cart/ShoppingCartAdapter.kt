package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderContainerBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 购物车: one row per seller, holding that seller's commodities (ShoppingCartCommondityAdapter).
 */
class ShoppingCartAdapter(context: Context, datas: List<ShoppingCartOrderContainerBean>,
                          private val goodNumListener: OnGoodNumChangeLisenler)
    : CommonAdapter<ShoppingCartOrderContainerBean>(context, R.layout.item_shopping_cart_container, datas) {

    override fun convert(holder: ViewHolder, data: ShoppingCartOrderContainerBean, position: Int) {
        holder.setText(R.id.tv_shop_name, data.user?.name ?: "")
        val commodities = holder.getView<RecyclerView>(R.id.rv_commodities)
        commodities.layoutManager = LinearLayoutManager(mContext)
        commodities.adapter = ShoppingCartCommondityAdapter(mContext, position, data.commodities ?: mutableListOf()).also {
            it.goodNumListener = goodNumListener
        }
    }

    /**
     * Taps on a commodity row: the seller row's position and the commodity's position in it.
     */
    interface OnGoodNumChangeLisenler {
        fun onGoodsNumAdd(parantPosition: Int, position: Int)

        fun onGoodsNumReduce(parantPosition: Int, position: Int)

        fun onCommondityChoosed(parantPosition: Int, position: Int)
    }

    companion object {
        /**
         * A commodity can be bought when it is still on sale and its chosen option (if it has options) still exists
         * with stock left.
         */
        fun isGoodsAvailable(data: ShoppingCartOrderBean): Boolean {
            val goods = data.commodity ?: return false
            if (!goods.deleted_at.isNullOrEmpty()) {
                return false
            }
            val sku = goods.sku
            if (sku.isNullOrEmpty()) {
                return data.commodity_option.isNullOrEmpty()
            }
            return sku.any { it.name == data.commodity_option && it.inventory > 0 }
        }

        /**
         * Members see the market price crossed out beside their own price.
         */
        fun isShowMarketPrice(): Boolean = AppApplication.getAuthBean()?.user?.vip != null

        fun getOptionExtraPrice(data: ShoppingCartOrderBean): Long =
                data.commodity?.sku?.firstOrNull { it.name == data.commodity_option }?.price ?: 0L

        /**
         * The signed-in user's price of one piece, option included.
         */
        fun getGoodsPrice(data: ShoppingCartOrderBean): Long {
            val goods = data.commodity ?: return 0L
            return GoodsBean.getUserPrice(goods, AppApplication.getAuthBean()?.user) + getOptionExtraPrice(data)
        }
    }
}
