/*
 * Edits a circle's notice in one text field prefilled from the arguments. The toolbar's right
 * button passes the trimmed text to the presenter. The presenter reads the circle id back through
 * getCircleId and calls publishSuccess, which closes the screen.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R

class CircleAnnouncementFragment : TSFragment<CircleAnnouncementContract.Presenter>(), CircleAnnouncementContract.View {

    private lateinit var etNotice: EditText

    override fun getBodyLayoutId(): Int = R.layout.fragment_circle_announcement

    override fun setCenterTitle(): String = getString(R.string.pub_announcement)

    override fun setRightTitle(): String = getString(R.string.publish)

    override fun useToolbarButtonStyle(): Boolean = true

    override fun initView(rootView: View) {
        etNotice = rootView.findViewById(R.id.et_announcement)
        // A missing bundle or key yields null, which leaves the field empty.
        etNotice.setText(arguments?.getString(ARG_NOTICE))
    }

    override fun setRightClick() {
        // Empty text is not blocked here; it reaches the presenter as is.
        mPresenter.publishAnnouncement(etNotice.text.toString().trim())
    }

    /**
     * Without arguments, or without the key, the id is 0.
     */
    override fun getCircleId(): Long = arguments?.getLong(ARG_CIRCLE_ID) ?: 0L

    override fun publishSuccess() {
        mActivity.finish()
    }

    companion object {
        const val ARG_CIRCLE_ID = "bundle_circle_id"
        const val ARG_NOTICE = "bundle_circle_announce"

        fun newInstance(bundle: Bundle?): CircleAnnouncementFragment {
            val fragment = CircleAnnouncementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
