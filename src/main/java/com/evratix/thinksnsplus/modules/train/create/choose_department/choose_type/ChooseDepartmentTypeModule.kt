/*
 * Dagger module that exposes the fragment passed in as the contract's View, so the presenter can
 * be injected with it.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import dagger.Module
import dagger.Provides

@Module
class ChooseDepartmentTypeModule(var mContract: ChooseDepartmentTypeContract.View) {
    @Provides
    fun provideView(): ChooseDepartmentTypeContract.View {
        return mContract
    }
}
