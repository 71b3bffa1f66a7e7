/*
 * Supplies the view given to its constructor as the contract view, which Dagger passes to the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import dagger.Module
import dagger.Provides

@Module
class HonorCertificationPresenterModule(private val view: HonorCertificationListContract.View) {

    @Provides
    fun provideView(): HonorCertificationListContract.View {
        return view
    }
}
