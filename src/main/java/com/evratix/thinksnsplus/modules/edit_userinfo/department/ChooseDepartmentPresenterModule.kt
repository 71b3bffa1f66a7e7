/*
 * Provides the View it was built with, so the presenter's injected constructor receives that View.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import dagger.Module
import dagger.Provides

@Module
class ChooseDepartmentPresenterModule(private val view: ChooseDepartmentListContract.View) {
    @Provides
    fun provideView(): ChooseDepartmentListContract.View {
        return view
    }

}
