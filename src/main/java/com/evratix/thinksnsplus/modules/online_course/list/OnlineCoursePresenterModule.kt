/*
 * Dagger module that hands the view given to its constructor back for injection.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import dagger.Module
import dagger.Provides

@Module
class OnlineCoursePresenterModule(private val view: OnlineCourseListContract.View) {

    @Provides
    fun provideView(): OnlineCourseListContract.View {
        return view
    }

}
