/*
 * Dagger module that hands the fragment, as the contract view, to the presenter's injected
 * constructor.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list

import dagger.Module
import dagger.Provides

@Module
class OnlineCourseChapterListPresenterModule(private val mView: OnlineCourseChapterListContract.View) {

    @Provides
    fun provideView(): OnlineCourseChapterListContract.View {
        return mView
    }
}
