/*
 * Supplies the fragment passed to its constructor as the ApplyTableListContract.View that
 * ApplyTableListPresenter's constructor needs.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import dagger.Module
import dagger.Provides

@Module
class ApplyTablePresenterModule(mView: ApplyTableListContract.View) {
    private val view: ApplyTableListContract.View = mView

    @Provides
    fun provideView(): ApplyTableListContract.View {
        return view
    }
}
