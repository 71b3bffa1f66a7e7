/*
 * Fragment for the contact-platform screen that only sets its body layout and title. newInstance
 * attaches the given bundle as its arguments unchanged, and that bundle may be null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import android.os.Bundle
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R

/**
 * 联系平台
 */
class ContactPlatformFragment : TSFragment<ContactPlatformContract.Presenter>(), ContactPlatformContract.View {

    override fun getBodyLayoutId(): Int = R.layout.fragment_contact_platform

    override fun setCenterTitle(): String = getString(R.string.contact_platform)

    companion object {
        fun newInstance(bundle: Bundle?): ContactPlatformFragment {
            val fragment = ContactPlatformFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
