/*
 * Hosts LocationRecommentFragment, which shows the areas and sets the result itself.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

/**
 * 选择所在城市；选中的地区（LocationBean）以 "DATA" 返回
 */
class LocationRecommentActivity : TSActivity<IBasePresenter, LocationRecommentFragment>() {

    override fun componentInject() {
    }

    /**
     * The launching intent's extras become the fragment's arguments unchanged.
     */
    override fun getFragment(): LocationRecommentFragment = LocationRecommentFragment().apply { arguments = intent.extras }
}
