/*
 * Contract for the question create-and-edit screen. The view says whether it is editing and
 * receives the resulting QABean. The presenter either publishes a new request or edits the given
 * existing question with it.
 */
package com.evratix.thinksnsplus.modules.qa.create

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean

interface CreateQAContract {
    interface View : IBaseView<Presenter> {
        /**
         * 是否在编辑一个已有的问题
         */
        fun isEdit(): Boolean

        fun creatQASuccessed(qa: QABean)

        fun editQASuccessed(qa: QABean)
    }

    interface Presenter : IBasePresenter {
        fun editQA(mQACreatReqeustBean: QACreatReqeustBean, qA: QABean)

        fun publishQA(mQACreatReqeustBean: QACreatReqeustBean)
    }
}
