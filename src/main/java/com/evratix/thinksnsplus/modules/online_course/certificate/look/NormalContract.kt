/*
 * Contract between the certificate fragment and its presenter. The view adds nothing beyond
 * IBaseView, and the presenter declares the download and share actions, each of which receives the
 * HonorBean.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import android.graphics.Bitmap
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.HonorBean

interface NormalContract {
    interface View : IBaseView<Presenter> {
    }

    interface Presenter : IBaseTouristPresenter{
        fun downloadCertificate(mHornBean: HonorBean)
        fun shareCertificate(mHornBean: HonorBean, drawable2BitmapWithWhiteBg: Bitmap)
    }

}
