/*
 * Dagger module that provides the fragment, as StudyDetailContract.View, to StudyDetailPresenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import dagger.Module
import dagger.Provides

@Module
class StudyDetailModule (private val mView: StudyDetailContract.View) {
    @Provides
    fun provideView():StudyDetailContract.View{
        return mView
    }

}
