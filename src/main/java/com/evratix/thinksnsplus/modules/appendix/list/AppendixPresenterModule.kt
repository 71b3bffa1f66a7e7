/*
 * Dagger module that supplies its constructor's view wherever AppendixListContract.View is
 * injected.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import dagger.Module
import dagger.Provides

@Module
class AppendixPresenterModule constructor(private val mView: AppendixListContract.View ) {

    @Provides

    fun provideView(): AppendixListContract.View {
        return mView
    }
}
