/*
 * Loads one goods order, with its related records, for the negotiated-refund screen and lets the
 * user accept the negotiation. getOrderInfo pushes the fetched order to the view. agreeRefund
 * sends the id of the order's first negotiation record and only reports the result as a message.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

@FragmentScoped
class LookNegotiateReturnPresenter @Inject constructor(rootView: LookNegotiateReturnContract.View) : AppBasePresenter<LookNegotiateReturnContract.View>(rootView), LookNegotiateReturnContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun getOrderInfo(id: Long) {
        // The include string asks the server to embed user, shopkeeper, express companies, the
        // refund with its expresses and negotiations, apply and appeal. Fields outside this list
        // may come back empty.
        addSubscrebe(mShopRepository.getGoodsOrderDetail(id,
                "user,shopkeeper,expresses.company,refund.expresses.company,refund.negotiates,apply,appeal")
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {

                    override fun onSuccess(data: GoodsOrderBean?) {
                        // A null body updates nothing, so the view keeps whatever it showed
                        // before.
                        data?.let {
                            // Each sub-order gets the parent's user and shopkeeper, so views that
                            // bind a single sub-order can read them without the parent.
                            it.sub_orders.forEach { item ->
                                item.user = data.user
                                item.shopkeeper = data.shopkeeper
                            }
                            mRootView.updateOrderInfo(it)
                        }
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun agreeRefund(mGoodsOrderBean: GoodsOrderBean) {
        // Requires refund to be non-null and negotiates to have a non-null first entry. Otherwise
        // !! throws before any request is made. Only negotiates[0] is accepted, whatever the
        // others hold.
        addSubscrebe(mShopRepository.pass(mGoodsOrderBean.refund!!.negotiates[0]!!.id)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // Success only shows a message. The view is not given new order data, so
                        // any refresh is up to the caller.
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.handle_success))
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }
}
