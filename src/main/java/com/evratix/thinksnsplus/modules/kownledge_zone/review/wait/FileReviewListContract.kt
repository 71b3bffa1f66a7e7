/*
 * Pairs the review list's view and presenter over KownledgeZoneListBean rows. The presenter also
 * takes on the tourist interface that checkTouristControl calls.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean

interface FileReviewListContract{
    interface View : ITSListView<KownledgeZoneListBean ,Presenter>{

    }

    interface Presenter : ITSListPresenter<KownledgeZoneListBean>, IBaseTouristPresenter {

    }
}
