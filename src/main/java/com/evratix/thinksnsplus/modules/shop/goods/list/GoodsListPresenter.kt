/*
 * Loads goods pages and the shop home-page extras for a GoodsListContract.View. requestNetData
 * cancels any list request still running, then builds a query from the view's filters. On
 * load-more the offset is the number of items already shown; otherwise it is 0. Results go back
 * through onNetResponseSuccess or onResponseError. The advert, category, brand and cart requests
 * run independently, and each is tracked through addSubscrebe. There is no local cache:
 * requestCacheData reports null and insertOrUpdateData reports false.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class GoodsListPresenter @Inject constructor(rootView: GoodsListContract.View)
    : AppBasePresenter<GoodsListContract.View>(rootView), GoodsListContract.Presenter {

    /**
     * Filled by the field injector after the constructor returns, so it cannot be used in the
     * constructor.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Holds only the latest list request; the home-page requests are not kept here.
     */
    private var listSubscription: Subscription? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first stops a slow earlier page from landing after a filter change; for
        // example, switching category while page two is still loading.
        releaseRequst()
        val categoryId = mRootView.getCurrenCategoryId()
        // A category of 0 is sent as null, the same as no filter. With 20 items shown, load-more
        // asks for offset 20, and a refresh asks for offset 0.
        listSubscription = mShopRepository.getGoodsList(categoryId = if (categoryId == null || categoryId == 0L) null else categoryId,
                orderby = ORDER_BY, offset = if (isLoadMore) mRootView.listDatas.size else 0,
                limit = TSListFragment.DEFAULT_PAGE_SIZE, brandId = mRootView.getBrandId())
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // Shows the server message, then reports the error with no throwable so the
                    // list can end its loading state.
                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    // The base subscriber's exception handling runs first; after that the list is
                    // told, so a refresh or load-more does not stay pending.
                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        // Also registered with the presenter's subscriptions; releaseRequst cancels only this one.
        addSubscrebe(listSubscription)
    }

    override fun releaseRequst() {
        // If no request was ever started, this does nothing; unsubscribing a finished request has
        // no effect.
        listSubscription?.unsubscribe()
    }

    /**
     * 商城首页顶部广告：广告位 app:mall 的第一条
     */
    override fun getShopTopAdvert() {
        // Reads adverts straight from the ServiceManager's common client and sets its own threads:
        // the work runs on io and the result arrives on the main thread. It shows the first advert
        // of the first space equal to SPACE_MALL, or null if there is none.
        addSubscrebe(AppApplication.AppComponentHolder.getAppComponent().serviceManager().commonClient.allAdvertisingSpace
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ spaces ->
                    mRootView.showTopAdvert(spaces.firstOrNull { it.space == SPACE_MALL }?.mRealAdvertListBeen?.firstOrNull())
                }, {
                    // On failure the trace is printed and null is shown, so the view takes the
                    // same path as when no advert is found.
                    it.printStackTrace()
                    mRootView.showTopAdvert(null)
                }))
    }

    override fun getGoodsCategories() {
        // Only success is handled here; failures are left to BaseSubscribeForV2.
        addSubscrebe(mShopRepository.getGoodsCategories().subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
            override fun onSuccess(data: List<GoodsCategoriesBean>) {
                mRootView.updateGoodsCategories(data)
            }
        }))
    }

    override fun getGoodsBrands() {
        addSubscrebe(mShopRepository.getGoodsBrands().subscribe(object : BaseSubscribeForV2<List<BrandBean>>() {
            override fun onSuccess(data: List<BrandBean>) {
                mRootView.updateGoodsBrands(data)
            }
        }))
    }

    override fun getShoppingCartCount() {
        // Tourists skip the cart request entirely.
        if (isTourist) {
            return
        }
        addSubscrebe(mShopRepository.getShoppingCartCount().subscribe(object : BaseSubscribeForV2<ShoppingCartCountBean>() {
            override fun onSuccess(data: ShoppingCartCountBean) {
                mRootView.updateShoppingCartCount(data)
            }
        }))
    }

    /**
     * Nothing is cached, so null is reported and the list goes on to the network request.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returning false stores nothing locally.
     */
    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean = false

    /**
     * Intentionally empty.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    companion object {
        const val SPACE_MALL = "app:mall"
        /**
         * Sent unchanged as the orderby parameter: topped_at descending first, then updated_at
         * descending.
         */
        const val ORDER_BY = "topped_at desc, updated_at desc"
    }
}
