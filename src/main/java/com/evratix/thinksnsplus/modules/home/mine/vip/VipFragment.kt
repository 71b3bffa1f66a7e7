/*
 * Fragment that keeps the chosen level and cost type in two fields. choose() updates both fields
 * and the selected state of the four option views, and the pay buttons pass the current pair to
 * the presenter. The price config is requested in initData; when it arrives, each level's name and
 * prices are filled in.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

/**
 * Membership: choose a level ("low" or "middle") and monthly or yearly, then pay by Alipay or WeChat;
 * a member can also upgrade to "middle".
 */
class VipFragment : TSFragment<VipContract.Presenter>(), VipContract.View {

    private var vipType = VIP_LOW
    private var costType = COST_MONTH
    private var vipConfig: VipConfigBean? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_vip

    override fun setCenterTitle(): String = getString(R.string.join_membership)

    override fun initView(rootView: View) {
        rootView.findViewById<View>(R.id.ll_vip_low).setOnClickListener { choose(VIP_LOW, costType) }
        rootView.findViewById<View>(R.id.ll_vip_middle).setOnClickListener { choose(VIP_MIDDLE, costType) }
        rootView.findViewById<View>(R.id.tv_vip_month).setOnClickListener { choose(vipType, COST_MONTH) }
        rootView.findViewById<View>(R.id.tv_vip_year).setOnClickListener { choose(vipType, COST_YEAR) }
        rootView.findViewById<View>(R.id.bt_vip_alipay).setOnClickListener { mPresenter.goPayWithAlipay(vipType, costType) }
        rootView.findViewById<View>(R.id.bt_vip_wechat).setOnClickListener { mPresenter.goPayWithWechat(vipType, costType) }
        rootView.findViewById<View>(R.id.bt_vip_upgrade).setOnClickListener { mPresenter.upgradeVip() }
        // Applies the default pair, low and monthly. If view is not yet set at this point, choose
        // only stores the values.
        choose(vipType, costType)
    }

    override fun initData() {
        mPresenter.getVipConfig()
    }

    override fun getVipConfigSuccess(data: VipConfigBean) {
        vipConfig = data
        showLevel(R.id.tv_vip_low_name, R.id.tv_vip_low_price, data.config.low)
        showLevel(R.id.tv_vip_middle_name, R.id.tv_vip_middle_price, data.config.middle)
    }

    private fun showLevel(nameId: Int, priceId: Int, level: VipConfigBean.Level) {
        // Without a view the config is still stored in vipConfig, but nothing is drawn.
        val root = view ?: return
        root.findViewById<TextView>(nameId).text = level.name
        // Prices are divided by 100 before formatting; for example, a month_price of 1990 becomes
        // 19.9.
        root.findViewById<TextView>(priceId).text = getString(R.string.vip_price_format, level.month_price / 100f, level.year_price / 100f)
    }

    private fun choose(vipType: String, costType: Int) {
        this.vipType = vipType
        this.costType = costType
        // The fields are written before the view check, so a choice made without a view is still
        // what the pay buttons send.
        val root = view ?: return
        root.findViewById<View>(R.id.ll_vip_low).isSelected = vipType == VIP_LOW
        root.findViewById<View>(R.id.ll_vip_middle).isSelected = vipType == VIP_MIDDLE
        root.findViewById<View>(R.id.tv_vip_month).isSelected = costType == COST_MONTH
        root.findViewById<View>(R.id.tv_vip_year).isSelected = costType == COST_YEAR
    }

    companion object {
        const val VIP_LOW = "low"
        const val VIP_MIDDLE = "middle"
        /**
         * Cost type values sent to the presenter: 0 for monthly, 1 for yearly.
         */
        const val COST_MONTH = 0
        const val COST_YEAR = 1

        fun newInstance(bundle: Bundle?): VipFragment {
            val fragment = VipFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
