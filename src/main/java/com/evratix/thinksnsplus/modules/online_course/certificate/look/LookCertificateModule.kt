/*
 * Dagger module that provides the view it was built with as NormalContract.View.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import dagger.Module
import dagger.Provides

@Module
class LookCertificateModule(mView : NormalContract.View) {
    var view = mView

    @Provides
    fun provideView() : NormalContract.View = view
}
