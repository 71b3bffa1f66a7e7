/*
 * Dagger module that supplies the view it was built with, so the presenter's constructor receives
 * the fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import dagger.Module
import dagger.Provides

@Module
class FingerHeartChooseRuleModule(var mContract: FingerHeartChooseRuleContract.View) {
        @Provides
        fun provideListView(): FingerHeartChooseRuleContract.View {
            return mContract
        }

}
