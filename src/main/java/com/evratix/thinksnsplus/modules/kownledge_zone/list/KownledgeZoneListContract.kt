/*
 * Links the knowledge-zone list screen to its presenter. The view supplies optional category and
 * circle ids as filters and is told when an upload succeeds. On top of list loading and tourist
 * checks, the presenter uploads an appendix under a tag id and deletes a file by list position.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean

interface KownledgeZoneListContract {
    interface View : ITSListView<KownledgeZoneListBean, Presenter> {

        fun getCateId(): Long?

        fun getCircleId(): Long?

        fun uploadFileSuccess()
    }

    interface Presenter : ITSListPresenter<KownledgeZoneListBean>, IBaseTouristPresenter {

        fun uploadZoneFile(tags: Long, appendixBean: AppendixBean?)
        fun deleteFile(position: Int)
    }
}
