/*
 * Pairs the goods list view with its presenter. The presenter reads the filters (category, brand)
 * from the view and pushes the results back through the view's update and show methods. Each
 * home-page extra (advert, categories, brands, cart count) has a request method on the presenter
 * and a matching callback on the view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean

/**
 * 商品列表：按分类或品牌筛选的商品，以及商城首页的广告、分类、品牌和购物车数量
 */
interface GoodsListContract {
    /**
     * Besides the filters, the view receives each list page through the ITSListView callbacks that
     * the presenter calls.
     */
    interface View : ITSListView<GoodsBean, Presenter> {
        /**
         * @return 当前分类，null 或 0（推荐）时不按分类筛选
         */
        fun getCurrenCategoryId(): Long?

        fun getBrandId(): Int?

        fun getCurrentTabType(): Int

        fun updateGoodsCategories(data: List<GoodsCategoriesBean>)

        fun updateGoodsBrands(data: List<BrandBean>)

        /**
         * Null arrives when no advert is found or the request fails, so the view has to handle the
         * empty case.
         */
        fun showTopAdvert(data: RealAdvertListBean?)

        /**
         * Called only for signed-in users; the presenter skips the request for tourists, so
         * tourists never get this call.
         */
        fun updateShoppingCartCount(data: ShoppingCartCountBean)
    }

    interface Presenter : ITSListPresenter<GoodsBean>, IBaseTouristPresenter {
        fun getShopTopAdvert()

        fun getGoodsCategories()

        fun getGoodsBrands()

        /**
         * Does nothing for tourists and leaves the view unchanged.
         */
        fun getShoppingCartCount()

        /**
         * 取消正在进行的商品列表请求（切换筛选时，旧的结果不再需要）
         */
        fun releaseRequst()
    }
}
