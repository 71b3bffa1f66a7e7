/*
 * Joins the rule list view to its list presenter. The view also hands out the rules picked
 * earlier, so the presenter can mark matching items.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean

interface FingerHeartChooseRuleContract {

    interface View : ITSListView<DynamicPrincipleBean, Presenter> {

        /**
         * Null when the screen was opened without a preselected list.
         */
        fun getChoosedDatas():List<DynamicPrincipleBean>?
    }

    interface Presenter : ITSListPresenter<DynamicPrincipleBean>
}
