/*
 * Contract between the received-answers list and its presenter. Both work on DynamicDetailBean
 * items through the generic list view and list presenter, and the view adds one extra callback.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

interface QARecieveAnswerListContract {
    interface View : ITSListView<DynamicDetailBean, Presenter> {
        /**
         * 收到的回答的未读数已清零
         */
        fun cleareQAAnswerSuccess()
    }

    interface Presenter : ITSListPresenter<DynamicDetailBean>
}
