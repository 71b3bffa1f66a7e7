/*
 * A bare Fragment whose newInstance stores the given Bundle as its arguments, so the values
 * survive the system recreating the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory

import android.os.Bundle
import androidx.fragment.app.Fragment

class PurchaseHistoryListFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): PurchaseHistoryListFragment = PurchaseHistoryListFragment().apply { arguments = bundle }
    }
}
