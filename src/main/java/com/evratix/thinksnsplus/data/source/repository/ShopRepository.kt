/*
 * Wraps ShopClient calls for goods, brands, categories, cart, addresses, areas, orders and refund
 * negotiation. Each request is moved to the io scheduler and its results are delivered on the
 * Android main thread. Most methods pass their arguments straight through. A few turn booleans
 * into path segments or query values, build a request map, or reduce the buy-condition response to
 * a boolean. The client is read once from ServiceManager in the constructor and shared by every
 * call, and no other state is kept.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.LocationBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartListBean
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsNegotiateRefundRequestBean
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsRefundRefusedRequestContainerBean
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartDeleteMultipleRequestBean
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 商城：商品、收货地址、购物车、订单的退款与协商。结果都在主线程
 */
class ShopRepository @Inject constructor(serviceManager: ServiceManager) {

    /**
     * Read once at construction and kept for the repository's lifetime.
     */
    private val shopClient: ShopClient = serviceManager.shopClient

    /**
     * Every method uses this extension. The upstream request is subscribed on the io pool, and
     * items, errors and completion are observed on the main thread, so subscribers can touch views
     * directly.
     */
    private fun <T> Observable<T>.ioToMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * @param orderby 排序，如 "topped_at desc, updated_at desc"
     * @param with    一并返回的关联数据，如 member
     */
    fun getGoodsList(keyword: String? = null, categoryId: Long? = null, orderby: String? = null, offset: Int? = null,
                     limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, with: String? = null, brandId: Int? = null): Observable<List<GoodsBean>> {
        // Each argument, nulls included, is passed through unchanged. Only limit has a non-null
        // default, the shared list page size.
        return shopClient.getGoodsList(keyword, categoryId, orderby, offset, limit, with, brandId).ioToMain()
    }

    fun getGoodsDetail(id: Long): Observable<GoodsBean> = shopClient.getGoodsDetail(id).ioToMain()

    fun getGoodsBuyers(id: Long): Observable<List<UserInfoBean>> = shopClient.getGoodsBuyers(id).ioToMain()

    /**
     * @return 当前用户这个周期内还能不能买
     */
    fun canBuyGoods(id: Long): Observable<Boolean> =
            shopClient.getBuyCondition(id).map { it.get("can_buy")?.asBoolean ?: true }.ioToMain()

    /**
     * One method serves both directions: true sends likeGoods, false sends unLikeGoods.
     */
    fun handleLike(id: Long, like: Boolean): Observable<Any> =
            (if (like) shopClient.likeGoods(id) else shopClient.unLikeGoods(id)).ioToMain()

    /**
     * The flag becomes the literal action sent to the client, with true giving "up" and false
     * giving "down".
     */
    fun handleGoodsShelf(id: Long, up: Boolean): Observable<Any> =
            shopClient.handleGoodsShelf(id, if (up) "up" else "down").ioToMain()

    fun deleteGoods(id: Long): Observable<Any> = shopClient.deleteGoods(id).ioToMain()

    /**
     * @param toCategory 分类置顶（否则全站置顶）
     */
    fun handleTop(id: Long, toCategory: Boolean, top: Boolean): Observable<Any> {
        // Example: toCategory=true, top=false calls cancelTopGoods(id, "category-top"), while
        // toCategory=false, top=true calls topGoods(id, "top").
        val path = if (toCategory) "category-top" else "top"
        return (if (top) shopClient.topGoods(id, path) else shopClient.cancelTopGoods(id, path)).ioToMain()
    }

    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> = shopClient.getGoodsCategories().ioToMain()

    fun getGoodsBrands(): Observable<List<BrandBean>> = shopClient.getGoodsBrands().ioToMain()

    fun getShoppingCartCount(): Observable<ShoppingCartCountBean> = shopClient.getShoppingCartCount().ioToMain()

    /**
     * Builds the body as a mutable map. commodity_id and quantity are always sent, and
     * commodity_option only when option is non-null. For example, (7, 2, null) sends
     * {commodity_id=7, quantity=2}. Quantity is not checked here, so zero or a negative value goes
     * out as given.
     */
    fun addToShoppingCart(id: Long, quantity: Int, option: String?): Observable<Any> =
            shopClient.addToShoppingCart(hashMapOf<String, Any>("commodity_id" to id, "quantity" to quantity)
                    .apply { option?.let { put("commodity_option", it) } }).ioToMain()

    fun getGoodsAddress(): Observable<List<GoodsAddressBean>> = shopClient.getGoodsAddress().ioToMain()

    /**
     * @param parent 0 为省份
     */
    fun getAreas(parent: Long): Observable<List<LocationBean>> = shopClient.getAreas(parent).ioToMain()

    /**
     * Unlike getGoodsList, both paging values are required. The page comes back as one
     * ShoppingCartListBean rather than a bare list.
     */
    fun getShoppingCartList(offset: Int, limit: Int): Observable<ShoppingCartListBean> =
            shopClient.getShoppingCartList(offset, limit).ioToMain()

    /**
     * cartId addresses the cart entry, not the goods id; the new values travel in the body.
     */
    fun updateShoppingCart(cartId: Int, body: ShoppingCartUpdateRequestBean): Observable<Any> =
            shopClient.updateShoppingCart(cartId, body).ioToMain()

    /**
     * All selected cart ids travel in one request body, so a multi-delete is a single call.
     */
    fun deleteShoppingCarts(body: ShoppingCartDeleteMultipleRequestBean): Observable<Any> =
            shopClient.deleteShoppingCarts(body).ioToMain()

    /**
     * with may be null and is forwarded unchanged.
     */
    fun getGoodsOrderDetail(orderId: Long, with: String?): Observable<GoodsOrderBean> =
            shopClient.getGoodsOrderDetail(orderId, with).ioToMain()

    /**
     * 商家拒绝退款申请
     */
    fun handleRefundRefused(refundId: Long, body: GoodsRefundRefusedRequestContainerBean): Observable<Any> =
            shopClient.refuseRefund(refundId, body).ioToMain()

    /**
     * 商家拒绝退货申请
     */
    fun handleRetGoodRefused(refundId: Long, body: GoodsRefundRefusedRequestContainerBean): Observable<Any> =
            shopClient.refuseReturnGoods(refundId, body).ioToMain()

    /**
     * 拒绝一次协商
     */
    fun handleNegotiateRefused(negotiateId: Long, body: GoodsRefundRefusedRequestContainerBean): Observable<Any> =
            shopClient.refuseNegotiate(negotiateId, body).ioToMain()

    /**
     * 就一次退款发起协商
     */
    fun negotiateRefund(refundId: Long, body: GoodsNegotiateRefundRequestBean): Observable<Any> =
            shopClient.negotiateRefund(refundId, body).ioToMain()

    /**
     * 同意一次协商
     */
    fun pass(negotiateId: Long): Observable<Any> = shopClient.passNegotiate(negotiateId).ioToMain()
}
