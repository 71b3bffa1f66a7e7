/*
 * Pairs the address screen's view and presenter interfaces, without adding any methods to the base
 * ones.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * 选择活动地址：地区和详细地址都在界面上填，不请求接口
 */
interface ChooseActivitiesAddressContract {
    interface View : IBaseView<Presenter>

    interface Presenter : IBasePresenter
}
