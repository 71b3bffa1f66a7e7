/*
 * Shows one certificate image and wires its download and share buttons to the presenter. The
 * HonorBean arrives in the arguments bundle and is read in onCreate. initData then loads the
 * bean's certificate URL into the image with rounded corners, and both click handlers pass the
 * same bean on. For sharing, the image currently on screen is turned into a bitmap with a white
 * background.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.utils.ImageUtils
import java.util.concurrent.TimeUnit

open class LookCertificateFragment : TSFragment<NormalContract.Presenter>(), NormalContract.View {

    companion object {
        /**
         * The bundle key that LookCertificateActivity.start writes and onCreate reads.
         */
        const val HONOR_KEY = "bundle_honor"

        fun newInstance(bundle: Bundle?): LookCertificateFragment {
            val certificateFragment = LookCertificateFragment()
            certificateFragment.arguments = bundle
            return certificateFragment
        }
    }

    private lateinit var mHornBean: HonorBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The bundle must hold a HonorBean under HONOR_KEY, or the !! throws.
            mHornBean = it.getParcelable(HONOR_KEY)!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        ImageUtils.loadRoundImageDefault(view?.findViewById(R.id.iv_certificate),
                mHornBean.certificate?.url, resources.getDimensionPixelOffset(R.dimen.spacing_mid_offset_12))
    }

    override fun setCenterTitle(): String = getString(R.string.look_cetificate_title)

    override fun getBodyLayoutId(): Int = R.layout.fragment_look_certificate

    override fun initView(rootView: View) {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // throttleFirst lets the first click through and drops any further clicks in the following
        // second, so quick repeated taps do not start overlapping saves.
        RxView.clicks(requireView().findViewById<View>(R.id.tv_download))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    mPresenter?.downloadCertificate(mHornBean)
                }
        RxView.clicks(requireView().findViewById<View>(R.id.tv_share))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    // The bitmap is built from the ImageView's current drawable, so the share uses
                    // whatever initData has loaded into the view.
                    mPresenter?.shareCertificate(mHornBean, ConvertUtils.drawable2BitmapWithWhiteBg(context, (view?.findViewById<ImageView>(R.id.iv_certificate) as ImageView).drawable, R.mipmap.icon))
                }
    }
}
