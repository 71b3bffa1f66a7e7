/*
 * Hands the fragment's view to Dagger so the presenter's constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import dagger.Module
import dagger.Provides

@Module
class MineFingerHeartModule(private val view: MineFingerHeartListContract.View) {
    @Provides
    fun provideView(): MineFingerHeartListContract.View {
        return this.view
    }
}
