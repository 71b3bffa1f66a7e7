/*
 * MVP contract for the category list. The view exposes the circle id, and the presenter adds to
 * the base list presenter the calls to save, add and delete categories by list position.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserTagBean

interface KZCategoryManageListContract {

    interface View : ITSListView<UserTagBean, KZCategoryManageListContract.Presenter> {
        val circleId: Long
    }

    interface Presenter : ITSListPresenter<UserTagBean> {

        /**
         * The position is an index into the fragment's mListDatas, captured when the row was
         * bound.
         */
        fun saveUpdate(position: Int, newData: String)

        fun add(data: String)

        fun delete(position: Int)

    }
}
