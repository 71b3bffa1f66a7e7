/*
 * Runs the goods detail screen's requests through ShopRepository and the base dynamic repository,
 * and reports each result to the view. Most write actions go through handle, which runs the
 * request and, on success, applies a local change before an optional tip. The shelf and top
 * actions stamp deleted_at, topped_at or category_topped_at on the bean themselves, so later
 * checks such as checkCanComment see the new state without a reload. Sharing keeps one
 * UmengSharePolicyImpl and receives its callbacks through OnShareCallbackListener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.SharePolicy
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.Observable
import rx.Subscription

/**
 * 商品详情：加载商品、最近购买的人、购物车数量、会员价设置；收藏、上下架、删除、置顶、加购、分享
 */
@FragmentScoped
class GoodsDetailContanerPresenter @Inject constructor(rootView: GoodsDetailContanerContract.View)
    : AppBasePresenter<GoodsDetailContanerContract.View>(rootView), GoodsDetailContanerContract.Presenter, OnShareCallbackListener {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Created on the first share and reused after that; it needs the view's activity, so it is not
     * made earlier.
     */
    private var sharePolicy: UmengSharePolicyImpl? = null

    override fun updateCurrentGoods(goodsBean: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean, isNeedInitBanner: Boolean) {
        addSubscrebe(mShopRepository.getGoodsDetail(goodsBean.id).subscribe(object : BaseSubscribeForV2<GoodsBean>() {
            override fun onSuccess(data: GoodsBean) {
                // The view gets a single banner flag that is true when either refresh or init was
                // asked; for example, refresh false with init true still gives true.
                mRootView.updateCurrentGoods(data, isNeedInitViewPager, isNeedRefreshBanner || isNeedInitBanner)
                if (data.user != null) {
                    mRootView.updateFollowState()
                }
            }

            override fun onFailure(message: String?, code: Int) {
                // A 404 means the goods no longer exists, so the view is told through
                // goodsHasBeDeleted instead of being shown the message.
                if (code == 404) {
                    mRootView.goodsHasBeDeleted()
                } else {
                    mRootView.showSnackErrorMessage(message)
                }
            }

            override fun onException(throwable: Throwable) {
                handleException(throwable)
            }
        }))
    }

    override fun getGoodsOrderSubtitles(goodsId: Long) {
        // Only onSuccess is overridden; what a failure does is left to BaseSubscribeForV2.
        addSubscrebe(mShopRepository.getGoodsBuyers(goodsId).subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
            override fun onSuccess(data: List<UserInfoBean>) {
                mRootView.showGoodsBuedOrderSubtitles(data)
            }
        }))
    }

    override fun getShoppingCartCount() {
        // Tourists get no cart request at all, and this also covers the reload after
        // addToShoppingCart.
        if (isTourist) {
            return
        }
        addSubscrebe(mShopRepository.getShoppingCartCount().subscribe(object : BaseSubscribeForV2<ShoppingCartCountBean>() {
            override fun onSuccess(data: ShoppingCartCountBean) {
                mRootView.updateShoppingCartCount(data)
            }
        }))
    }

    override fun getVipCongifgBean() {
        addSubscrebe(baseDynamicRepository.vipConfig.subscribe(object : BaseSubscribeForV2<VipConfigBean>() {
            override fun onSuccess(data: VipConfigBean) {
                mRootView.getVipConfigSuccess(data)
            }
        }))
    }

    /**
     * 下架的商品不能评论
     */
    override fun checkCanComment(goodsBean: GoodsBean) {
        // A null or empty deleted_at means the goods is on the shelf; handleGoodsUpOrDown puts it
        // there by clearing the field.
        if (goodsBean.deleted_at.isNullOrEmpty()) {
            mRootView.goSendComment()
        } else {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.goods_had_deleted))
        }
    }

    override fun doCollect(goodsBean: GoodsBean) {
        // The wanted state is the opposite of isLiked. The bean itself is not changed here; the
        // view is told the new state only once the request succeeds.
        val like = !goodsBean.isLiked
        handle(mShopRepository.handleLike(goodsBean.id, like), null) { mRootView.updateCollection(like) }
    }

    override fun handleGoodsUpOrDown(goodsBean: GoodsBean, isUp: Boolean) {
        handle(mShopRepository.handleGoodsShelf(goodsBean.id, isUp), if (isUp) R.string.goods_up else R.string.goods_down) {
            // Going up clears deleted_at. Going down stamps the current time in UTC, so
            // checkCanComment refuses comments from then on.
            goodsBean.deleted_at = if (isUp) null else TimeUtils.localLong2Utc(System.currentTimeMillis())
            mRootView.handleGoodsUpOrDownCallBack()
        }
    }

    override fun deleteGoods(goodsBean: GoodsBean, isAdmin: Boolean) {
        handle(mShopRepository.deleteGoods(goodsBean.id), R.string.delete_success) {
            mRootView.goodsHasBeDeleted()
        }
    }

    override fun topAllOrCancel(isTop: Boolean, goodsBean: GoodsBean) {
        // The second argument is false here and true in topClassifyOrCancel. The third is the new
        // top state, so isTop true sends false and clears topped_at.
        handle(mShopRepository.handleTop(goodsBean.id, false, !isTop), R.string.handle_success) {
            goodsBean.topped_at = if (isTop) null else TimeUtils.localLong2Utc(System.currentTimeMillis())
        }
    }

    override fun topClassifyOrCancel(isTop: Boolean, goodsBean: GoodsBean) {
        handle(mShopRepository.handleTop(goodsBean.id, true, !isTop), R.string.handle_success) {
            goodsBean.category_topped_at = if (isTop) null else TimeUtils.localLong2Utc(System.currentTimeMillis())
        }
    }

    override fun checkBuyCondition(goodsBean: GoodsBean, isFromOrigin: Boolean, isAddShoppingCart: Boolean) {
        addSubscrebe(mShopRepository.canBuyGoods(goodsBean.id).subscribe(object : BaseSubscribeForV2<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // The server answers whether the user can still buy, and the view gets the inverse
                // as fullCondition; for example, true gives fullCondition false.
                mRootView.checkBuyConditionSuccess(goodsBean, isFromOrigin, isAddShoppingCart, !data)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                handleException(throwable)
            }
        }))
    }

    override fun addToShoppingCart(goodsId: Long, quantity: Int, option: String?) {
        handle(mShopRepository.addToShoppingCart(goodsId, quantity, option), R.string.add_to_shopping_cart_success) {
            // Reloads the count from the server instead of adding quantity locally.
            getShoppingCartCount()
        }
    }

    /**
     * 成功时给出提示（tip 不为 null 时）并执行 done，失败时给出服务器的提示
     */
    private fun handle(request: Observable<Any>, tip: Int?, done: () -> Unit) {
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                // done runs before the tip is shown, so after a delete goodsHasBeDeleted comes
                // first.
                done()
                tip?.let { mRootView.showSnackSuccessMessage(mContext.getString(it)) }
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                handleException(throwable)
            }
        }))
    }

    override fun share(goodsBean: GoodsBean) {
        // The view must be a Fragment, or this cast throws ClassCastException.
        val activity = (mRootView as Fragment).requireActivity()
        if (sharePolicy == null) {
            sharePolicy = UmengSharePolicyImpl(activity)
        }
        // The content is rebuilt on every share, so changes to the goods since the last share are
        // picked up.
        sharePolicy!!.shareContent = shareContentOf(goodsBean)
        sharePolicy!!.setOnShareCallbackListener(this)
        sharePolicy!!.showShare(activity)
    }

    override fun onStart(share: Share) {
    }

    override fun onSuccess(share: Share, resourceId: Long?) {
        TSShareContent.doShareTaskWhenShareSuccess(mContext)
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onCancel(share: Share) {
        // A cancel shows its tip through the success snack, not the error one.
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onCustomCallBack(share: Share) {
        val fragment = mRootView as TSFragment<*>
        // Only Share.WEIXIN and Share.WEIXIN_CIRCLE are handled; any other target does nothing
        // here.
        when (share) {
            Share.WEIXIN -> sharePolicy?.shareWechat(fragment.requireActivity(), this)
            // WEIXIN_CIRCLE takes the goods from the view rather than the one given to share, and
            // its title carries the price.
            Share.WEIXIN_CIRCLE -> addSubscrebe(shareGoods(mRootView.getGoodsBean(), sharePolicy, fragment, this, goldName))
            else -> {}
        }
    }

    companion object {
        private fun shareContentOf(goodsBean: GoodsBean): TSShareContent {
            val content = TSShareContent()
            content.title = goodsBean.title
            content.content = goodsBean.top_text
            content.resourceId = goodsBean.id
            // url and path both come from the goods id: one for the H5 share page, the other for
            // the mini program goods page.
            content.url = UmengConfig.TSH5ShareUtils.getShareH5Path("goods?", goodsBean.id)
            content.path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_GOODS, goodsBean.id)
            return content
        }

        /**
         * 分享到朋友圈：标题里带上价格（兑换商品带上积分）
         */
        fun shareGoods(goodsBean: GoodsBean, sharePolicy: SharePolicy?, fragment: TSFragment<*>, l: OnShareCallbackListener, goldName: String?): Subscription {
            // just emits at once on subscribe, so the share starts before this returns; the caller
            // hands the returned Subscription to addSubscrebe.
            return Observable.just(goodsBean).subscribe {
                val content = shareContentOf(it)
                val price = com.evratix.thinksnsplus.utils.ShopUtils.convertPriceDisplay(fragment.requireContext(), it.price)
                // A score above 0 appends " + score" and goldName, which is empty when null.
                // Writing <price> for the text from convertPriceDisplay: title Mug, score 20 and
                // goldName G give "Mug <price> + 20G", and score 0 gives "Mug <price>".
                content.title = if (it.score > 0) "${it.title} $price + ${it.score}${goldName ?: ""}" else "${it.title} $price"
                sharePolicy?.shareContent = content
                sharePolicy?.shareMoment(fragment.requireActivity(), l)
            }
        }
    }
}
