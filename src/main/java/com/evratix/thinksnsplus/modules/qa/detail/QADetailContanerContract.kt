/*
 * Contract for the question detail screen. The presenter acts on one question, and the view
 * reports each outcome and exposes the current QABean.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor

interface QADetailContanerContract {
    interface View : IBaseView<Presenter> {
        fun qaHasBeDeleted()

        fun updateCurrentQAFailed(message: String)

        fun updateCurrentQA(data: QABean)

        fun deleteQASuccess()

        /**
         * deleteQA reads the id from this, and collecteOrdisCollect changes favorited on the
         * returned object itself.
         */
        fun getCurrenQA(): QABean

        /**
         * 收藏状态已在 getCurrenQA() 上切换
         */
        fun handleCollectSuccessed()

        fun getInfoWebView(): TSRichTextEditor

        fun getInfoWebViewHeight(): Float
    }

    interface Presenter : IBaseTouristPresenter {
        fun getCurrentQA(qaId: Int)

        fun deleteQA()

        fun share(qa: QABean?)

        fun collecteOrdisCollect()
    }
}
