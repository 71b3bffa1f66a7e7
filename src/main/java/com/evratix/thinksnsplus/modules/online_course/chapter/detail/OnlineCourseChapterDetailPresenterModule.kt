/*
 * Dagger module that hands the given view to the presenter as its Contract.View binding.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import dagger.Module
import dagger.Provides

@Module
class OnlineCourseChapterDetailPresenterModule(private val mView: OnlineCourseChapterDetailContract.View) {
    @Provides
    fun provideView(): OnlineCourseChapterDetailContract.View {
        return mView
    }
}
