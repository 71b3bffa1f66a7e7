/*
 * Gives Dagger the View passed in at construction, for the presenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import dagger.Module
import dagger.Provides

@Module
class KZCategoryManagePresenterModule(var mContract: KZCategoryManageListContract.View) {

    @Provides
    fun provideView(): KZCategoryManageListContract.View {
        return mContract
    }
}
