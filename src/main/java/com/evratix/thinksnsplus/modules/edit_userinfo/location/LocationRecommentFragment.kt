package com.evratix.thinksnsplus.modules.edit_userinfo.location

import android.app.Activity
import android.content.Intent
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.LocationBean
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment

/**
 * The area list with "nationwide" first among the provinces; the pick goes back as "DATA" with its parents.
 */
class LocationRecommentFragment : AreaListFragment() {

    override fun levelRows(areas: List<LocationBean>, level: Int): List<LocationBean> =
            if (level == 0) listOf(LocationBean(name = getString(R.string.nationwide))) + areas else areas

    override fun onAreaChosen(area: LocationBean) {
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("DATA", area))
        mActivity.finish()
    }
}
