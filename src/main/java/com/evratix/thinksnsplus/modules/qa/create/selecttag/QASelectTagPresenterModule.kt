/*
 * Dagger module that keeps the fragment passed to its constructor and provides it as the contract
 * View, which the presenter's @Inject constructor needs.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import dagger.Module
import dagger.Provides

@Module
class QASelectTagPresenterModule(mContract: QASelectTagListContract.View) {

    var mContractView: QASelectTagListContract.View= mContract

    @Provides
    fun provideListView(): QASelectTagListContract.View {
        return mContractView
    }
}
