/*
 * Dagger module that supplies the view it was built with as NormalContract.View; setView replaces
 * what provideView later returns.
 */
package com.evratix.thinksnsplus.modules.home.study

import dagger.Module
import dagger.Provides

@Module
class HomeStudyModule(mView: NormalContract.View) {

    private var view: NormalContract.View = mView

    @Provides
    fun provideView(): NormalContract.View {
        return view
    }

    fun setView(view: NormalContract.View) {
        this.view = view
    }

    fun getNormalView(): NormalContract.View {
        return view
    }

}
