/*
 * View and presenter pair for a badge list; the view also tells the presenter whose badges to
 * load.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.HonorBean

interface HonorBadgeListContract {

    interface View : ITSListView<HonorBean, Presenter> {
        fun getUserId(): Long
    }

    interface Presenter : ITSListPresenter<HonorBean>
}
