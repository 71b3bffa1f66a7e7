/*
 * Hands the view given at construction to Dagger as the contract view the presenter is built with.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import dagger.Module
import dagger.Provides

@Module
class QARecieveAnswerListPresenterModule(private val view: QARecieveAnswerListContract.View) {

    @Provides
    fun provideContractView(): QARecieveAnswerListContract.View = view
}
