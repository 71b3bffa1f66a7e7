/*
 * Configures the editor fragment to show the year-report web page under a fixed title. It keeps
 * the toolbar but turns off the status bar, status view, divider, placeholder and right-hand
 * title, and leaves the editor setup and ranking hooks empty.
 */
package com.evratix.thinksnsplus.modules.home.mine.year_report

import android.os.Bundle

import com.evratix.thinksnsplus.modules.editor.TSEditorFragemnt

class UserYearReportFragment : TSEditorFragemnt() {

    override fun loadArguments() {
        super.loadArguments()
        // The title and URL are set after the base arguments load, so these values replace
        // anything the base class read.
        webTitle = getString(com.evratix.thinksnsplus.R.string.year_report_title)
        // The dev query parameter is always the constant "0".
        webUrl = "https://uni-admin.crm.example/common-h5/#/yearReport?dev=" + "0"
    }

    override fun onEditorSetup() {

    }

    override fun getEditorName(): String {
        // This name is handed to the editor base class as a fixed string.
        return "android"
    }

    override fun shouldShowPlaceholder(): Boolean {
        return false
    }

    override fun toRanking() {

    }

    override fun setRightTitle(): String {
        // An empty string means no right-hand title text is set.
        return ""
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    companion object {
        fun newInstance(bundle: Bundle?): UserYearReportFragment {
            val mineFragment = UserYearReportFragment()
            // With a null bundle, the arguments stay unset. Launching from the activity always
            // supplies a bundle.
            if (bundle != null) {

                mineFragment.arguments = bundle
            }
            return mineFragment
        }
    }

}
