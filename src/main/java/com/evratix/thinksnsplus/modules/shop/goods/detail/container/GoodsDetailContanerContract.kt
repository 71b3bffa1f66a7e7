/*
 * Declares the two sides of the goods detail screen: the presenter runs the requests, and the view
 * hears each result through the matching callback.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

/**
 * 商品详情
 */
interface GoodsDetailContanerContract {
    interface View : IBaseView<Presenter> {
        /**
         * @param fullCondition 当前用户已达到购买限制
         */
        fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean, isAddShoppingCart: Boolean, fullCondition: Boolean = false)

        /**
         * The presenter ORs its refresh and init banner flags into isNeedRefreshBanner.
         */
        fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean)

        fun updateCurrentGoodsData(mGoodsBean: GoodsBean)

        fun goodsHasBeDeleted()

        fun goSendComment()

        /**
         * The presenter reads the goods from here when a WEIXIN_CIRCLE share is chosen.
         */
        fun getGoodsBean(): GoodsBean

        fun handleGoodsUpOrDownCallBack()

        fun updateFollowState()

        fun updateCollection(isLiked: Boolean)

        fun getVipConfigSuccess(data: VipConfigBean)

        fun updateShoppingCartCount(data: ShoppingCartCountBean)

        fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>)

        fun showLeftTopLoading()

        fun hideLeftTopLoading()
    }

    interface Presenter : IBaseTouristPresenter {
        /**
         * @param isNeedInitBanner 进来时商品还没有图片，加载后要建轮播
         */
        fun updateCurrentGoods(goodsBean: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean, isNeedInitBanner: Boolean)

        fun getGoodsOrderSubtitles(goodsId: Long)

        fun getShoppingCartCount()

        fun getVipCongifgBean()

        fun checkCanComment(goodsBean: GoodsBean)

        fun doCollect(goodsBean: GoodsBean)

        fun share(goodsBean: GoodsBean)

        /**
         * @param isUp 上架（否则下架）
         */
        fun handleGoodsUpOrDown(goodsBean: GoodsBean, isUp: Boolean)

        fun deleteGoods(goodsBean: GoodsBean, isAdmin: Boolean)

        /**
         * isTop true cancels the top: the presenter sends the opposite flag to the server and
         * clears topped_at.
         */
        fun topAllOrCancel(isTop: Boolean, goodsBean: GoodsBean)

        /**
         * Works like topAllOrCancel, but on category_topped_at.
         */
        fun topClassifyOrCancel(isTop: Boolean, goodsBean: GoodsBean)

        fun checkBuyCondition(goodsBean: GoodsBean, isFromOrigin: Boolean, isAddShoppingCart: Boolean)

        /**
         * option may be null. After a success, the presenter reloads the cart count.
         */
        fun addToShoppingCart(goodsId: Long, quantity: Int, option: String?)
    }
}
