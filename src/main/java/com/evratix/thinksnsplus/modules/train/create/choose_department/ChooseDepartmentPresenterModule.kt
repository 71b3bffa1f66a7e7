/*
 * Dagger module that holds the list view given when it is built and supplies it wherever
 * ChooseDepartmentListContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import dagger.Module
import dagger.Provides

@Module
class ChooseDepartmentPresenterModule(mContract: ChooseDepartmentListContract.View) {
    var mContract: ChooseDepartmentListContract.View

    init {
        this.mContract = mContract
    }

    @Provides
    fun provideView(): ChooseDepartmentListContract.View {
        return mContract
    }
}
