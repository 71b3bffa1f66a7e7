package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import androidx.fragment.app.Fragment

class KownOrderMsgListFragment : Fragment() {
    companion object {
        fun newInstance(bundle: Bundle?): KownOrderMsgListFragment = KownOrderMsgListFragment().apply { arguments = bundle }
    }
}
