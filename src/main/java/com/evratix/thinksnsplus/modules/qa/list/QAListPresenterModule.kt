/*
 * Gives Dagger the QAListContract.View it was constructed with.
 */
package com.evratix.thinksnsplus.modules.qa.list

import dagger.Module
import dagger.Provides

@Module
class QAListPresenterModule(private val view: QAListContract.View) {

    @Provides
    fun provideContractView(): QAListContract.View = view
}
