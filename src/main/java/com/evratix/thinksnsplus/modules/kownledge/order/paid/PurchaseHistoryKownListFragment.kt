package com.evratix.thinksnsplus.modules.kownledge.order.paid

import android.os.Bundle
import androidx.fragment.app.Fragment

class PurchaseHistoryKownListFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle): PurchaseHistoryKownListFragment = PurchaseHistoryKownListFragment().apply { arguments = bundle }
    }
}
