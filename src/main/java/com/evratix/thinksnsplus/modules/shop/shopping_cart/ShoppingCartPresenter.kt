/*
 * Drives the shopping cart screen. A network request first resolves a default address if the view
 * has none, then pages the cart, and once the cart runs out it pages a general goods list shown
 * below it. The fields shoppingCardDataLoadAll and shoppingCardTotalCount are written by each cart
 * response and read by requestNetData to decide where load-more goes. Deleting and quantity
 * changes call the repository, then edit the view's cart list in place before telling the view.
 * The class is also the share callback listener: it queues a background PUT to report a share and
 * bumps the shared item's counter.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderContainerBean
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartDeleteMultipleRequestBean
import com.evratix.thinksnsplus.data.beans.shop.request.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContanerPresenter
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager
import java.util.Locale
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ShoppingCartPresenter @Inject constructor(rootView: ShoppingCartContract.View) :
    AppBasePresenter<ShoppingCartContract.View>(rootView), ShoppingCartContract.Presenter,
    OnShareCallbackListener {

    @Inject
    lateinit var mShopRepository: ShopRepository
    /**
     * Created lazily by shareGoods and then reused; onSuccess only reports a share when this
     * policy exists and holds share content.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null
    /**
     * True once a cart page returns fewer than pageSize containers; from then on load-more goes to
     * the goods list instead of the cart. A later refresh that returns a full page sets it back to
     * false.
     */
    private var shoppingCardDataLoadAll = false
    /**
     * total_count from the latest cart response, returned by shoppingCardTotalCount().
     */
    private var shoppingCardTotalCount = 0
    private val pageSize = 20
    /**
     * 初始化默认地址信息
     */
    private fun fetchDefaultAddress(isLoadMore: Boolean) {
        // Captured by all three callbacks; it stays null when the list is empty or the request
        // fails, so the view gets a null address.
        var defaultAddress: GoodsAddressBean? = null
        addSubscrebe(mShopRepository.getGoodsAddress()
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        if (data.isNotEmpty()) {// 循环查找默认地址，如果没有就以第一个为默认地址
                            for (addre in data) {
                                if (addre.isIs_default) {
                                    defaultAddress = addre
                                    break
                                }
                            }
                            if (defaultAddress == null) {
                                defaultAddress = data.get(0)
                            }

                        }
                        // Every outcome, success or error, continues into showDefaultAddress, so a
                        // failed address lookup still loads the cart.
                        showDefaultAddress(defaultAddress, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        showDefaultAddress(defaultAddress, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        showDefaultAddress(defaultAddress, isLoadMore)
                    }
                }))
    }

    /**
     * 获取商品列表
     *
     * @param isLoadMore
     */
    private fun loadGoodsList(isLoadMore: Boolean = false) {
        // Load-more pages by the number of goods already in the view; a refresh passes null
        // instead of an offset.
        val offset: Int? = if (isLoadMore) {
            mRootView.listDatas.size
        } else {
            null
        }

        // Goods pages hold 16 items, separate from the 20-container pageSize used for the cart.
        addSubscrebe(mShopRepository.getGoodsList(orderby = "topped_at desc, updated_at desc", offset = offset, limit = 16, with = "member")
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                }))
    }

    /**
     * 加载购物车数据
     *
     * @param isLoadMore
     */
    private fun loadShoppingCartData(isLoadMore: Boolean = false) {
        // The offset counts containers already held by the view; after two full pages, load-more
        // asks for offset 40, while a refresh always starts at 0.
        val offset = if (isLoadMore) {
            mRootView.shoppingCartListData.size
        } else {
            0
        }
        addSubscrebe(mShopRepository.getShoppingCartList(offset, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val containerBeans = it.list
                    // A page of 20 containers leaves this false; a page of 7, or a null list
                    // counted as 0, marks the cart as fully loaded.
                    shoppingCardDataLoadAll = (containerBeans?.size ?: 0) < pageSize
                    shoppingCardTotalCount = it.total_count
                    if (!isLoadMore) { // 刷新，保留部分选中状态
                        // Gathers the ids of commodities the user had checked in the current view
                        // list. Matching ids in the new response are checked again, so a refresh
                        // keeps the selection. Ids missing from the new response are dropped.
                        val needReserveChoosed = mutableListOf<Int>()
                        mRootView.shoppingCartListData.forEach {
                            it.commodities?.forEach {
                                if (it.choosed) {
                                    needReserveChoosed.add(it.id)
                                }
                            }
                        }
                        it.list?.forEach {
                            it.commodities?.forEach {
                                if (needReserveChoosed.contains(it.id)) {
                                    it.choosed = true
                                }
                            }
                        }
                    }
                    // A null list becomes an empty list, so onSuccess always receives a list.
                    it.list ?: mutableListOf<ShoppingCartOrderContainerBean>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<ShoppingCartOrderContainerBean>>() {
                    override fun onSuccess(data: List<ShoppingCartOrderContainerBean>) {
                        if (shoppingCardDataLoadAll){//如果已经加载完成
                            // The goods list is requested in the same pass with the same
                            // isLoadMore flag, so a refresh also reloads the goods list from its
                            // start.
                            loadGoodsList(isLoadMore) //加载商品列表🤪
                        }
                        mRootView.updateShoppingCardData(isLoadMore, data)
                        mRootView.hideLoading()
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                }))
    }

    /**
     * 处理默认地址展示
     *
     * @param mDefaultAddress
     */
    private fun showDefaultAddress(mDefaultAddress: GoodsAddressBean?, isLoadMore: Boolean) {
        mRootView.updateAddressUI(mDefaultAddress, false)

        loadShoppingCartData(isLoadMore)//加载购物车🤪
    }

    /**
     * 移除选中的数据
     */
    override fun deleteChoosed() {
        // Collects the ids of every checked commodity across all containers; these same ids drive
        // the local removal in onSuccess.
        val deleteMultipleRequestBean = ShoppingCartDeleteMultipleRequestBean()

        mRootView.shoppingCartListData.forEach {
            it.commodities?.forEach {
                if (it.choosed) {
                    deleteMultipleRequestBean.run {
                        shopping_cart_ids.add(it.id)
                    }
                }
            }
        }

        addSubscrebe(mShopRepository.deleteShoppingCarts(deleteMultipleRequestBean)
                .subscribe(object : BaseSubscribeForV2<Any>(){
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        // Explicit iterators let commodities and containers be removed during
                        // traversal without a ConcurrentModificationException. Each container
                        // loses its deleted commodities, and a container left with no commodities
                        // is removed too.
                        val iterator = mRootView.shoppingCartListData.iterator()
                        while (iterator.hasNext()){
                            val next = iterator.next()
                           next.commodities?.run {
                               val commoditiesIterator = iterator()
                               while (commoditiesIterator.hasNext()){
                                   val nextCommodity = commoditiesIterator.next()
                                   if (deleteMultipleRequestBean.shopping_cart_ids.contains(nextCommodity.id)){
                                       commoditiesIterator.remove()
                                   }
                               }
                           }
                            if (next.commodities?.isEmpty() == true){
                                iterator.remove()
                            }
                        }

                        mRootView.deleteChoosedSuccess()
                    }
                }))
    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onCustomCallBack(share: Share?) {

    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onStart(share: Share) {

    }

    override fun onSuccess(share: Share, shareContentID: Long?) {
        // WeChat and WeChat Moments shares get no success snackbar here; every other platform
        // does.
        if (share != Share.WEIXIN && share != Share.WEIXIN_CIRCLE) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
        }
        // 通过后台任务上报分享
        if (!isTourist() && sharePolicy?.shareContent != null) {
            // Reporting happens only for a logged-in user whose share went through shareGoods.
            // With a content id the path targets that commodity, e.g. id 42 gives
            // "api/v2/mall/commodities/42/hit-share"; without one it falls back to the user-task
            // share path.
            val backgroundRequestTaskBean =
                    BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT)
            val accesstoken = String.format("api/v2/user-tasks/%s", "share")
            val rewards = String.format(Locale.getDefault(), "api/v2/mall/commodities/%s/hit-share", shareContentID)
            val path: String? = if (shareContentID != null) {
                rewards
            } else {
                accesstoken
            }
            backgroundRequestTaskBean.path = path
            BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean)
        }
        // 刷新分享
        shareContentID?.let {
            try {
                mRootView.listDatas.let {
                    for (i in 0 until it.size) {
                        if (it[i].id == shareContentID) {
                            it[i].user_done_stats.share_commodities = it[i].user_done_stats.share_commodities?.toInt()!! + 1
                            mRootView.refreshData(i)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Nothing is cached, so the view receives a null cache result at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean {
        // Goods are not stored locally; false is always returned.
        return false
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {

        // Until the view has a default address, every request goes through the chain address →
        // cart → goods list; maxId is never used.
        if (mRootView.defaultAddress == null) {
            // 获取默认地址，然后获取购物车数据、商品列表
            fetchDefaultAddress(isLoadMore)
            return
        }
        // Load-more reaches the goods list only after the cart is exhausted. Every other request,
        // including any refresh, reloads the cart.
        if (isLoadMore && shoppingCardDataLoadAll) { //加载更多商品列表
            loadGoodsList(isLoadMore)
        }else{
            loadShoppingCartData(isLoadMore)//加载购物车🤪
        }

    }

    override fun requestShoppingCartData(){
        // Full refresh from the first cart page; the 0L maxId has no effect because requestNetData
        // ignores it.
        requestNetData(0L,false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    /**
     * 分享商品
     */
    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, shareType: Int) {
        // A bitmap is required for sharing; without one the call stops before any policy or
        // content is set up.
        if (bitmap == null) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail_not_image))
            return
        }
        if (sharePolicy == null) {
            // The share policy needs the view's activity, so a view that is not a Fragment cannot
            // share.
            if (mRootView is Fragment) {
                sharePolicy = UmengSharePolicyImpl((mRootView as Fragment).activity)
            } else {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
                return
            }
        }
        val shareContent: ShareContent = TSShareContent()
        shareContent.setType(9)
        shareContent.bitmap = bitmap
        shareContent.resourceId = goodsBean.id
        shareContent.title = goodsBean.title
        shareContent.content = goodsBean.top_text
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("commodity?", goodsBean.id)
        shareContent.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(  UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, goodsBean.id)
        sharePolicy?.shareContent = shareContent
        // Type 0 shares straight to WeChat; type 1 hands off to
        // GoodsDetailContanerPresenter.shareGoods and tracks its subscription. Any other value
        // sets the share content but starts no share.
        when (shareType) {
            0 -> {
                sharePolicy?.shareWechat((mRootView as Fragment).activity, this)
            }
            1 -> {
                addSubscrebe((GoodsDetailContanerPresenter.shareGoods(goodsBean, sharePolicy, mRootView as TSFragment<*>,this,goldName)))
            }
        }
    }

    override fun shoppingCardDataLoadAll(): Boolean {
        return shoppingCardDataLoadAll
    }

    override fun shoppingCardTotalCount(): Int {
        return shoppingCardTotalCount
    }

    /**
     * 更新商品数量
     *
     * @param quantity 修改后的数量
     * @param indexContainer 所在购物车索引
     * @param commodityIndex 所在商品索引
     */
    override fun updateGoodsNum(quantity: Int, indexContainer: Int, commodityIndex: Int) {
        // The indices refer to the view's cart list when the call is made and are used again in
        // onSuccess, so the list must keep its order while the request is in flight. After the
        // server accepts a quantity of 0 or less, the commodity is removed locally. Its container
        // is kept even if it becomes empty, unlike in deleteChoosed.
        addSubscrebe(mShopRepository.updateShoppingCart(mRootView.shoppingCartListData.get(indexContainer).commodities!![commodityIndex].id,
                ShoppingCartUpdateRequestBean(quantity))
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.shoppingCartListData.get(indexContainer).commodities!![commodityIndex].quantity = quantity
                        if (quantity <= 0) {//移除当前商品
                            mRootView.shoppingCartListData[indexContainer].commodities!!.removeAt(commodityIndex)
                        }
                        mRootView.updateGoodsNumSuccess()
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

}
