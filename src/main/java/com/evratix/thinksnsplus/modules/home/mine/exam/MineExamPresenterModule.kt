/*
 * Supplies the fragment given at construction as the contract's View for injection.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import dagger.Module
import dagger.Provides

@Module
class MineExamPresenterModule(private val mView: MineExamListContract.View) {
    @Provides
    fun provideView(): MineExamListContract.View {
        return mView
    }
}
