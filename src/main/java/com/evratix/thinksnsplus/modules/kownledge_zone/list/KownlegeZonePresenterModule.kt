/*
 * Dagger module that keeps the view given at construction and provides it, so the presenter's
 * @Inject constructor receives it.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

import dagger.Module
import dagger.Provides

@Module
class KownlegeZonePresenterModule(mContract: KownledgeZoneListContract.View) {
    internal var mContractView: KownledgeZoneListContract.View

    init {
        mContractView = mContract
    }

    @Provides
    internal fun provideContractView(): KownledgeZoneListContract.View {
        return mContractView
    }

}
