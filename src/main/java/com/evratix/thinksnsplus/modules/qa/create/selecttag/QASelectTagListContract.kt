/*
 * Pairs the view and presenter types of the tag-selection list, both typed to UserTagBean; neither
 * adds members beyond the generic list interfaces.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserTagBean

interface QASelectTagListContract {
    interface View : ITSListView<UserTagBean, QASelectTagListContract.Presenter> {

    }

    interface Presenter : ITSListPresenter<UserTagBean> {

    }
}
