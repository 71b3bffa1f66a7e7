/*
 * Supplies the view it was built with as CreateQAContract.View for the presenter.
 */
package com.evratix.thinksnsplus.modules.qa.create

import dagger.Module
import dagger.Provides

@Module
class CreateQAPresenterModule(private val view: CreateQAContract.View) {

    @Provides
    internal fun provideContractView(): CreateQAContract.View = view
}
