/*
 * Pairs the certificate list view with its presenter. The view adds only the user id that the
 * presenter needs to request certificates.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.HonorBean

interface HonorCertificationListContract {

    interface View : ITSListView<HonorBean, Presenter> {
        fun getUserId(): Long?

    }

    interface Presenter : ITSListPresenter<HonorBean>

}
