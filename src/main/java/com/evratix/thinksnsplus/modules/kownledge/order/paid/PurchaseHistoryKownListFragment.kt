/*
 * Reuses the order list for the buyer role. Switching role to user makes the presenter ask only
 * for the knowledge, so the rows hide the buyer line. It shows no toolbar or status view of its
 * own and loads lazily.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.paid

import android.os.Bundle
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment

/**
 * The knowledge I bought: a page of the exchange orders.
 */
class PurchaseHistoryKownListFragment : KownOrderMsgListFragment() {

    override val role: String
        get() = ROLE_USER

    override fun showToolbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun isLayzLoad(): Boolean = true

    companion object {
        fun newInstance(bundle: Bundle): PurchaseHistoryKownListFragment = PurchaseHistoryKownListFragment().apply { arguments = bundle }
    }
}
