/*
 * Supplies the view passed to its constructor to Dagger for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import dagger.Module
import dagger.Provides

@Module
class CourseSchedulePresenterModule (private val view: CourseScheduleListContract.View) {

    @Provides
    fun provideView(): CourseScheduleListContract.View {
        return view
    }
}
