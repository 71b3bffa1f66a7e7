/*
 * Dagger module holding the fragment view passed in, provided as the contract View for
 * FileReviewListPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import dagger.Module
import dagger.Provides

@Module
class FileReviewPresenterModule(mContract: FileReviewListContract.View) {
    internal var mContractView: FileReviewListContract.View

    init {
        mContractView = mContract
    }

    @Provides
    internal fun provideContractView(): FileReviewListContract.View = mContractView

}
