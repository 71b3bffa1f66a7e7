/*
 * Provides the fragment passed in at construction as the contract View, so Dagger can construct
 * the presenter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import dagger.Module
import dagger.Provides

@Module
class ChooseDepartmentTypePresenterModule(var mContract: ChooseDepartmentTypeListContract.View) {
    @Provides
    fun provideView(): ChooseDepartmentTypeListContract.View = mContract
}
