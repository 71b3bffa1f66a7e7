/*
 * Declares Retrofit calls for the mall. For goods these cover listing, detail, buyers, buy
 * condition, likes, reports, shelf and top state, deletion, categories and brands. They also cover
 * the shopping cart, delivery addresses and areas, order detail, and refusing or negotiating
 * refunds and returns. Each returns an RxJava Observable that makes the request on subscription.
 * Query values passed as null boxed types are left out of the URL, and path placeholders such as
 * {shelf} and {top} take plain strings.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartListBean;
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsNegotiateRefundRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.request.GoodsRefundRefusedRequestContainerBean;
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartDeleteMultipleRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartUpdateRequestBean;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 商城：商品、收货地址、购物车、订单与退款
 */
public interface ShopClient {

    /**
     * Every filter is a boxed type, so any passed as null is dropped; a call with only nulls sends
     * no query values at all.
     */
    @GET("api/v2/mall/commodities")
    Observable<List<GoodsBean>> getGoodsList(@Query("keyword") String keyword,
                                            @Query("category_id") Long categoryId,
                                            @Query("orderby") String orderby,
                                            @Query("offset") Integer offset,
                                            @Query("limit") Integer limit,
                                            @Query("with") String with,
                                            @Query("brand_id") Integer brandId);

    /**
     * Fetches one commodity by id, parsed into the same GoodsBean type as the list entries.
     */
    @GET("api/v2/mall/commodities/{commodity}")
    Observable<GoodsBean> getGoodsDetail(@Path("commodity") Long id);

    /**
     * 最近购买了这件商品的用户
     */
    @GET("api/v2/mall/commodities/{commodity}/buyers")
    Observable<List<UserInfoBean>> getGoodsBuyers(@Path("commodity") Long id);

    /**
     * {"can_buy": 当前用户这个周期内还能不能买}
     */
    @GET("api/v2/mall/commodities/{commodity}/buy-condition")
    Observable<JsonObject> getBuyCondition(@Path("commodity") Long id);

    /**
     * A PUT likes the goods, and unLikeGoods sends a DELETE to the same path.
     */
    @PUT("api/v2/mall/commodities/{commodity}/like")
    Observable<Object> likeGoods(@Path("commodity") Long id);

    @DELETE("api/v2/mall/commodities/{commodity}/like")
    Observable<Object> unLikeGoods(@Path("commodity") Long id);

    /**
     * Sends the reason form-encoded, with the commodity id as a String path segment.
     */
    @FormUrlEncoded
    @POST("api/v2/mall/commodities/{commodity}/reports")
    Observable<ReportResultBean> reportGoods(@Path("commodity") String id, @Field("reason") String reason);

    /**
     * @param shelf up 上架，down 下架
     */
    @PATCH("api/v2/mall/commodities/{commodity}/{shelf}")
    Observable<Object> handleGoodsShelf(@Path("commodity") Long id, @Path("shelf") String shelf);

    /**
     * Deletes the commodity path itself, while handleGoodsShelf PATCHes a sub-path.
     */
    @DELETE("api/v2/mall/commodities/{commodity}")
    Observable<Object> deleteGoods(@Path("commodity") Long id);

    /**
     * @param top top 全站置顶，category-top 分类置顶
     */
    @PUT("api/v2/mall/commodities/{commodity}/{top}")
    Observable<Object> topGoods(@Path("commodity") Long id, @Path("top") String top);

    /**
     * A DELETE on the same {top} path undoes topGoods, so the caller must pass the same top
     * string.
     */
    @DELETE("api/v2/mall/commodities/{commodity}/{top}")
    Observable<Object> cancelTopGoods(@Path("commodity") Long id, @Path("top") String top);

    /**
     * Categories, and brands below, come back as full lists with no paging.
     */
    @GET("api/v2/mall/commodity-categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    @GET("api/v2/mall/brands")
    Observable<List<BrandBean>> getGoodsBrands();

    /**
     * Fetches only the cart count, without loading the cart items.
     */
    @GET("api/v2/mall/shopping-carts/count")
    Observable<ShoppingCartCountBean> getShoppingCartCount();

    /**
     * body: commodity_id, quantity, commodity_option
     */
    @POST("api/v2/mall/shopping-carts")
    Observable<Object> addToShoppingCart(@Body Map<String, Object> body);

    /**
     * Returns the saved delivery addresses in one list, with no paging parameters.
     */
    @GET("api/v2/mall/addresses")
    Observable<List<GoodsAddressBean>> getGoodsAddress();

    /**
     * 地区：parent 为 0 时是省份，否则是这个地区的下一级
     */
    @GET("api/v2/areas")
    Observable<List<LocationBean>> getAreas(@Query("parent") Long parent);

    /**
     * Pages the cart items by offset and limit; either may be null to leave it out.
     */
    @GET("api/v2/mall/shopping-carts")
    Observable<ShoppingCartListBean> getShoppingCartList(@Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Updates one cart line, identified by its int id, with a JSON body.
     */
    @PATCH("api/v2/mall/shopping-carts/{cart}")
    Observable<Object> updateShoppingCart(@Path("cart") int cartId, @Body ShoppingCartUpdateRequestBean body);

    @HTTP(method = "DELETE", path = "api/v2/mall/shopping-carts", hasBody = true)
    Observable<Object> deleteShoppingCarts(@Body ShoppingCartDeleteMultipleRequestBean body);

    /**
     * The with value is passed through as a query value and left out when null.
     */
    @GET("api/v2/mall/orders/{order}")
    Observable<GoodsOrderBean> getGoodsOrderDetail(@Path("order") Long orderId, @Query("with") String with);

    /**
     * 商家拒绝退款、退货、协商
     */
    @PATCH("api/v2/mall/refunds/{refund}/refuse")
    Observable<Object> refuseRefund(@Path("refund") Long refundId, @Body GoodsRefundRefusedRequestContainerBean body);

    /**
     * Uses the same refusal body as refuseRefund; the path uses returns, with the placeholder
     * named refund.
     */
    @PATCH("api/v2/mall/returns/{refund}/refuse")
    Observable<Object> refuseReturnGoods(@Path("refund") Long refundId, @Body GoodsRefundRefusedRequestContainerBean body);

    /**
     * Refuses a negotiation, using the same refusal body type.
     */
    @PATCH("api/v2/mall/negotiates/{negotiate}/refuse")
    Observable<Object> refuseNegotiate(@Path("negotiate") Long negotiateId, @Body GoodsRefundRefusedRequestContainerBean body);

    /**
     * Opens a negotiation on a refund by POSTing the request bean as JSON.
     */
    @POST("api/v2/mall/refunds/{refund}/negotiates")
    Observable<Object> negotiateRefund(@Path("refund") Long refundId, @Body GoodsNegotiateRefundRequestBean body);

    /**
     * Accepts a negotiation; the PATCH carries no body.
     */
    @PATCH("api/v2/mall/negotiates/{negotiate}/pass")
    Observable<Object> passNegotiate(@Path("negotiate") Long negotiateId);
}
