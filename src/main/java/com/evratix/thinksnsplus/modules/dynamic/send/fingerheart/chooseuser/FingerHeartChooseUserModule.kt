/*
 * Supplies the view passed to its constructor to Dagger, so the injected presenter receives that
 * same view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import dagger.Module
import dagger.Provides

@Module
class FingerHeartChooseUserModule(var mView: FingerHeartChooseUserContract.View) {
	
	@Provides
	fun provideView(): FingerHeartChooseUserContract.View {
		return mView
	}
}
