/*
 * Provides the announcement view given at construction, so Dagger can pass it into the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import dagger.Module
import dagger.Provides

@Module
class CircleAnnouncementModule(private val view: CircleAnnouncementContract.View) {

    @Provides
    fun provideFeedBackContractView(): CircleAnnouncementContract.View = view
}
