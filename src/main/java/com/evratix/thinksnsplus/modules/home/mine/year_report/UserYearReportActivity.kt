/*
 * Opens the year-report web page through the editor activity. It forwards activity results to its
 * fragment and starts with an empty extras bundle.
 */
package com.evratix.thinksnsplus.modules.home.mine.year_report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.thinksnsplus.modules.editor.TSEditorActivity

class UserYearReportActivity : TSEditorActivity() {

    override fun getFragment(): UserYearReportFragment {
        return UserYearReportFragment.newInstance(intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base handling, each result is also passed to the container fragment. The safe
        // call skips this if the fragment was never created.
        mContanierFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun emptyHook() {
    }


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, UserYearReportActivity::class.java)
            // The empty bundle gives the fragment a non-null argument bundle.
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
