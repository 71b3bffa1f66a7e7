/*
 * Supplies the given review list fragment wherever JoinedUserContract.View is injected, so the
 * review presenter receives it as its root view.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review

import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserContract
import dagger.Module
import dagger.Provides

@Module
class CircleReviewUserPresenterModule(private val view: JoinedUserContract.View) {

    @Provides
    fun provideJoinedUserContractView(): JoinedUserContract.View = view
}
