/*
 * Provides the view it was built with as the detail screen's contract view.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import dagger.Module
import dagger.Provides

@Module
class QADetailContaerPresenterModule(private val view: QADetailContanerContract.View) {

    @Provides
    fun provideContractView(): QADetailContanerContract.View = view
}
