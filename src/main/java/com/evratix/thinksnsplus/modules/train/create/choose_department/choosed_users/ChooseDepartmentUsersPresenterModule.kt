/*
 * Dagger module that exposes the fragment passed in as the users-list contract's View for
 * presenter injection.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import dagger.Module
import dagger.Provides

@Module
class ChooseDepartmentUsersPresenterModule(var mContract: ChooseDepartmentUsersListContract.View) {
    @Provides
    fun provideView(): ChooseDepartmentUsersListContract.View {
        return mContract
    }
}
