/*
 * Drives the VIP screen: it loads the VIP config, requests pay orders and upgrades through the
 * repository, and reports outcomes to the view as snackbars. Alipay runs synchronously inside the
 * order stream. WeChat payment is sent to the WeChat app, and its outcome arrives later as an
 * event-bus event handled by wxPayResult. Every subscription is registered through addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import androidx.fragment.app.Fragment

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean

import javax.inject.Inject

import org.simple.eventbus.Subscriber

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class VipPresenter @Inject
constructor(rootView: VipContract.View) : AppBasePresenter<VipContract.View>(rootView), VipContract.Presenter {


    // Passes the loaded config straight to the view. There is no failure override here, so errors
    // fall to the base subscriber's default handling.
    override fun getVipConfig() {
        addSubscrebe(baseDynamicRepository.vipConfig.subscribe(object : BaseSubscribeForV2<VipConfigBean>() {
            override fun onSuccess(data: VipConfigBean) {
                mRootView.getVipConfigSuccess(data)
            }
        }))

    }

    override fun goPayWithAlipay(mCurrentVipType: String, mCurrentCostType: Int) {
        // Order request, then the Alipay payment inside flatMap, then results on the main thread.
        // payV2 blocks until the Alipay flow ends, so it runs on an io thread.
        addSubscrebe(baseDynamicRepository.getAlipayVipPayOrder(1,mCurrentCostType,mCurrentVipType)
                .observeOn(Schedulers.io())
                // 检查返回的数据是否成功并获取支付信息
                .flatMap<String> { result -> this.checkAlipayResult(result) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<String>() {
                    // The data is the empty string emitted by checkAlipayResult, so only the fact
                    // of success matters here.
                    override fun onSuccess(data: String) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.pay_success))
                    }

                    override fun onException(throwable: Throwable?) {
                        // Alipay failures carry the memo as their message; errors without a
                        // message fall back to handleException.
                        if (throwable != null && !throwable.message.isNullOrEmpty()) {
                            mRootView.showSnackErrorMessage(throwable.message)
                        } else {
                            handleException(throwable)
                        }
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    // The first argument (1) and the type arguments are passed to the order request in the same
    // order as in the Alipay path. Success here only means the WeChat request was sent; the
    // payment result comes back through wxPayResult.
    override fun goPayWithWechat(mCurrentVipType: String, mCurrentCostType: Int) {
        addSubscrebe(baseDynamicRepository.getWechatVipPayOrder(1,mCurrentCostType,mCurrentVipType)
                .subscribe(object : BaseSubscribeForV2<VipWechatPayOrderBean>() {
                    override fun onSuccess(data: VipWechatPayOrderBean?) {
                        // If data is null, every PayReq field except appId stays null and the
                        // request is still sent.
                        val sign = data?.pay_data
                        val iwxapi = WXAPIFactory.createWXAPI(mContext,
                                UmengConfig.WEIXIN_APPID, true)
                        // The app is registered with its app id before sendReq, using the same id
                        // placed in the request.
                        iwxapi.registerApp(UmengConfig.WEIXIN_APPID)
                        val req = PayReq()
                        req.appId = UmengConfig.WEIXIN_APPID
                        req.partnerId = sign?.partnerid
                        req.prepayId = sign?.prepayid
                        req.packageValue = sign?.packagestr
                        req.nonceStr = sign?.noncestr
                        req.timeStamp = sign?.timestamp
                        req.sign = sign?.sign
                        iwxapi.sendReq(req)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    // Always requests the upgrade with the fixed level "middle", whatever the user selected.
    override fun upgradeVip() {
        addSubscrebe(baseDynamicRepository.vipUpgrade("middle").
                subscribe(object :BaseSubscribeForV2<Any>(){
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.vip_upgrade_success))

                    }


                }))

    }

    /**
     * 微信支付结果回调
     *
     * @param wxPayResult 微信支付结果bean
     */
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        // These are WeChat SDK response codes: 0 is success and -2 is user cancel. Both are shown
        // with the success-style snackbar.
        if (wxPayResult.code == 0) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.recharge_success))
        } else if (wxPayResult.code == -2) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.recharge_cancle))
        } else {
            // Any other code shows no message and only clears a snackbar already on screen.
            mRootView.dismissSnackBar()
        }

    }

    // Returning true registers this presenter on the event bus, which wxPayResult needs to receive
    // event_wx_pay_result.
    override fun useEventBus(): Boolean = true

    /**
     * 调起支付宝支付并检查支付结果
     */
    private fun checkAlipayResult(result: VipAlipayPayOrderBean): Observable<String> {
        val payInfo = result.pay_data
        // PayTask needs the host activity, so the view must be a Fragment that is still attached;
        // otherwise the cast fails.
        val alipay = PayTask((mRootView as Fragment).activity)
        val pay_result = alipay.payV2(payInfo, true)
        var send: Observable<String>
        // Only the status "9000" counts as success. Any other status, including a cancelled
        // payment, becomes an error.
        if ("9000" == pay_result["resultStatus"]) {
            send = Observable.just("")
        } else {
            val memo = pay_result["memo"]
            // If memo is missing, the exception message is null, so onException falls through to
            // handleException instead of showing a message.
            send = Observable.error<String>(IllegalArgumentException(memo))
        }
        return send
    }


}
