package com.evratix.thinksnsplus.modules.infomation.list

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A list of news articles of one kind (bundle_info_type, e.g. -3 for the collected ones); the commit holds no content
 * and no API for it.
 */
class InfoListFragment : Fragment() {
    companion object {
        const val BUNDLE_INFO_TYPE = "bundle_info_type"

        @JvmStatic
        fun newInstance(type: Long): InfoListFragment {
            return InfoListFragment().apply {
                arguments = Bundle().apply { putLong(BUNDLE_INFO_TYPE, type) }
            }
        }
    }
}
