/*
 * Sets out the presenter–view contract for the shopping cart screen. The view exposes the default
 * address and the current cart list, and it is called back after the presenter finishes loading a
 * page of cart data, updating one item's quantity or deleting the chosen items. The presenter
 * addresses an item by a parent order position plus an item position, the same pair the row
 * adapter reports on clicks. It also shares goods, counts cart data and reports whether every page
 * has loaded.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderContainerBean

interface ShoppingCartContract {

    /**
     * The list view is typed on GoodsBean, while the cart itself is held as
     * ShoppingCartOrderContainerBean groups in shoppingCartListData.
     */
    interface View : ITSListView<GoodsBean, Presenter> {

        /**
         * This is null when no default address is known.
         */
        val defaultAddress: GoodsAddressBean?

        val shoppingCartListData: ArrayList<ShoppingCartOrderContainerBean>

        /**
         * 更新 UI 显示
         * @param showUI 是否立即更新ui
         */
        fun updateAddressUI(mDefaultAddress: GoodsAddressBean?, showUI: Boolean = true)
        /**
         * 清空选中购物车数据成功
         */
        fun deleteChoosedSuccess()

        /**
         * 购物车数据更新成功
         */
        fun updateShoppingCardData(isLoadMore: Boolean, data: List<ShoppingCartOrderContainerBean>)

        /**
         * 购物车单个商品数量更新成功
         */
        fun updateGoodsNumSuccess()
    }

    /**
     * List presenter typed on GoodsBean. Cart loading, quantity changes and deletion of chosen
     * items go through the cart-specific methods below.
     */
    interface Presenter : ITSListPresenter<GoodsBean> {

        fun shoppingCardTotalCount(): Int

        /**
         * 请求购物车数据
         */
        fun requestShoppingCartData()

        /**
         * 更新商品数字
         * @param parantPosition 父订单
         */
        fun updateGoodsNum(num: Int, parantPosition: Int, dataPosition: Int)

        /**
         * 分享商品
         */
        fun shareGoods(goodsBean: GoodsBean, drawable2BitmapWithWhiteBg: Bitmap?, positon: Int)

        /**
         * 清空选中购物车的数据
         */
        fun deleteChoosed()

        /**
         * 购物车数据是否全部加载完毕
         */
        fun shoppingCardDataLoadAll(): Boolean
    }
}
