/*
 * Contract for submitting a study task record. The view supplies the ids, and the presenter takes
 * the text and photos.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

import java.util.ArrayList

interface CommitRecordContract {

    interface View : IBaseView<Presenter> {
        /**
         * The presenter reads these two ids when it sends the record.
         */
        val studyId: Long
        val studyTaskId: Long
    }

    interface Presenter : IBasePresenter {
        fun submit(content: String?, photos: ArrayList<ImageBean>)
    }
}
