/*
 * Hands the fragment to Dagger as ChooseExamListContract.View, for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import dagger.Module
import dagger.Provides

@Module
class ChooseExamPresenterModule(var mContract: ChooseExamListContract.View) {

    @Provides
    fun provideContractView(): ChooseExamListContract.View {
        return mContract
    }

}
