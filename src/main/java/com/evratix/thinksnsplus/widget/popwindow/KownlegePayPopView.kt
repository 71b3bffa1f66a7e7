/*
 * Shows a bottom popup for buying a knowledge item, with its cover, title, subtitle and price in
 * the app's currency. It compares the price (score) with the user's currency balance and shows a
 * tip saying whether the balance is enough. If it is short, the tip includes the missing amount,
 * converted through the presenter. Clicks on the buy button are throttled and sent to the optional
 * listener, which does the purchase.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContanerContract
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils

import java.util.concurrent.TimeUnit

class KownlegePayPopView(context: Context, val mKownledgeBean: KownledgeBean, val l: OnPayClickLisenler? = null, var mPresenter: KownledgeDetailContanerContract.Presenter) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.pop_kownledge_pay
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        ImageUtils.loadImageDefault(findViewById<FilterImageView>(R.id.iv_cover), mKownledgeBean.cover?.url)
        findViewById<TextView>(R.id.tv_title).text = mKownledgeBean.title
        findViewById<TextView>(R.id.tv_des).text = mKownledgeBean.subtitle
        val currencyName = SystemRepository.getGoldName(context)
        // The balance is read once when the content is built, so later changes to it are not shown
        // while the popup is open.
        val selfBalance: Long = AppApplication.getAuthBean().user.currency.sum
        findViewById<TextView>(R.id.tv_kown_price).text = ShopUtils.convertDisplayPriceWithColorForKownledge(context.applicationContext, mKownledgeBean.score, currencyName, R.color.colorShopMoney, R.color.colorW1)
        // A price of 0 or less hides the tip completely.
        if (mKownledgeBean.score > 0L) {
            findViewById<TextView>(R.id.tv_kown_tips).visibility = View.VISIBLE
            if (mKownledgeBean.score > selfBalance) {
                // For example, a score of 500 against a balance of 200 shows a shortfall of 300.
                // The presenter's currency2Fen converts that 300 before it is formatted as a
                // price.
                findViewById<TextView>(R.id.tv_kown_tips).text = context.getString(R.string.kown_pay_score_not_enough, currencyName, selfBalance, ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mKownledgeBean.score - selfBalance)))
            } else {
                findViewById<TextView>(R.id.tv_kown_tips).text = context.getString(R.string.kown_pay_score_enough, currencyName, selfBalance)
            }
        }else{
            findViewById<TextView>(R.id.tv_kown_tips).visibility = View.GONE
        }
        // throttleFirst keeps the first click and drops any more within 300 ms, so a quick double
        // tap reaches onPayClicked once.
        RxView.clicks(findViewById<TextView>(R.id.tv_kown_buy))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe { l?.onPayClicked() }
    }

    interface OnPayClickLisenler {
        fun onPayClicked()
    }
}
