/*
 * Dagger module that hands the view given at construction to anything injected that needs the
 * contract's View.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

import dagger.Module
import dagger.Provides

@Module
class OnlineCourseDetailContaerPresenterModule(mView: OnlineCourseDetailContanerContract.View ) {

    private val view: OnlineCourseDetailContanerContract.View = mView

    @Provides
    fun provideView(): OnlineCourseDetailContanerContract.View {
        return view
    }
}
