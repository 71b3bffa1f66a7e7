/*
 * Contract for a circle list: the view supplies the list type and an optional category id, and the
 * presenter is a plain list presenter over CircleListBean.
 */
package com.evratix.thinksnsplus.modules.circle.main

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.CircleListBean

interface CircleListContract {
    interface View : ITSListView<CircleListBean, Presenter> {
        /** "hot", "recomment" or the container's type */
        fun getCircleType(): String

        fun getCategoryId(): Long?
    }

    interface Presenter : ITSListPresenter<CircleListBean>
}
