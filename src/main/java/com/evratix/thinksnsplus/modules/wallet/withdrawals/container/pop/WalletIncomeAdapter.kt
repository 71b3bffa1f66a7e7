/*
 * Binds each recharge record to one row of the wallet income list. The sign of type picks a minus
 * or a plus amount format. The state and target_type fields then decide whether the amount looks
 * enabled, what text and colour the account line gets, and whether a status tip appears.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.container.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class WalletIncomeAdapter(context: Context, datas: List<RechargeSuccessV2Bean>) : CommonAdapter<RechargeSuccessV2Bean>(context, R.layout.item_wallet_income_detail, datas) {

    /**
     * Falls back to title only when body is null, so an empty but non-null body is still shown as
     * is.
     */
    private fun bodyOrTitle(recharge: RechargeSuccessV2Bean): String = recharge.body ?: recharge.title
    override fun convert(holder: ViewHolder, t: RechargeSuccessV2Bean, position: Int) {
        val wallet_income_desc = holder.getView<TextView>(R.id.withdrawals_desc)
        val wallet_income_status_tip = holder.getView<TextView>(R.id.withdrawals_status_tip)
        val wallet_income_time = holder.getView<TextView>(R.id.withdrawals_time)
        val wallet_income_account = holder.getView<TextView>(R.id.withdrawals_account)
        // Example: state 1 or 4 enables the amount view, and so does target_type "default" with
        // any state; state 0 with any other target_type leaves it disabled.
        val isSuccess = t.state == 1 || "default" == t.target_type || t.state == 4
        val walletIncomeType = t.type
        wallet_income_desc.isEnabled = isSuccess
        // A type below zero uses the reduce format; zero or any positive type falls to the add
        // format.
        wallet_income_desc.text = if (walletIncomeType < 0) {
            mContext.getString(R.string.price_format_with_reduce, ConvertUtils.fen2yuan(t.amount))
        } else {
            mContext.getString(R.string.price_format_with_add, ConvertUtils.fen2yuan(t.amount))
        }

        wallet_income_account.text = bodyOrTitle(t)

        // Only a positive type with state 0 outside the "default" target replaces the body or
        // title with pay_doing; the else branch resets the colour because RecyclerView reuses row
        // views that keep their last colour.
        if (walletIncomeType > 0 && t.state == 0 && "default" != t.target_type) {
            wallet_income_account.text = (mContext.getString(R.string.pay_doing))
            wallet_income_account.setTextColor(SkinUtils.getColor(R.color.general_for_loading_more))
        } else {
            wallet_income_account.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
        wallet_income_time.text = TimeUtils.getTimeFriendlyForDetail(t.created_at)
        // State 2 shows had_freeze and states 3 and 4 show had_refund; any other state uses GONE,
        // so the tip takes no space.
        if (t.state == 2 || t.state == 3 || t.state == 4) {
            wallet_income_status_tip.visibility = View.VISIBLE
            wallet_income_status_tip.text = mContext.getString(if (t.state == 2) R.string.had_freeze else R.string.had_refund)
        } else {
            wallet_income_status_tip.visibility = View.GONE
        }
    }
}
