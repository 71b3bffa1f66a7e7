/*
 * Supplies the address screen's view, given at construction, to the component so the presenter can
 * receive it.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import dagger.Module
import dagger.Provides

@Module
class ChooseActivitiesAddressPresenterModule(private val mView: ChooseActivitiesAddressContract.View) {

    @Provides
    fun provideContractView(): ChooseActivitiesAddressContract.View {
        return mView
    }
}
