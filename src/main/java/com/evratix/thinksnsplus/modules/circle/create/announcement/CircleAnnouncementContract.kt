/*
 * The view supplies the target circle id and is told when publishing succeeds; the presenter takes
 * the notice text to publish.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface CircleAnnouncementContract {
    interface View : IBaseView<Presenter> {
        fun getCircleId(): Long

        fun publishSuccess()
    }

    interface Presenter : IBasePresenter {
        fun publishAnnouncement(notice: String)
    }
}
