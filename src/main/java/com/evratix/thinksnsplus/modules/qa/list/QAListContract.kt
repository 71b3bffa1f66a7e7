/*
 * Declares the MVP pair for the question list. The presenter is a plain list presenter of QABean.
 * The view adds the filters a presenter can read from it: the current keyword, the type, the tag
 * and the creator id, where all but the type may be null.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.qa.QABean

interface QAListContract {
    interface View : ITSListView<QABean, Presenter> {
        /**
         * 获取当前搜索关键字
         */
        fun getCurrenKeyWords(): String?

        /**
         * 获取当前问答类型
         */
        fun getCurrenType(): Int

        /**
         * 获取搜索标签
         */
        fun getCurrentTag(): Long?

        /**
         * 获取创建者 id
         */
        fun creatorId(): Long?
    }

    interface Presenter : ITSListPresenter<QABean>
}
