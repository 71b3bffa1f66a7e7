/*
 * Screen that hosts the tag list fragment and is started for a result, so the tag the user picks
 * comes back to the caller's onActivityResult.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import android.app.Activity
import android.content.Intent

import com.evratix.baseproject.base.TSActivity

class QASelectTagActivity : TSActivity<QASelectTagListPresenter, QASelectTagListFragment>() {

    companion object {

        /**
         * The caller must match REQUEST_CODE in onActivityResult; a null tagId is stored as a null
         * extra.
         */
        fun start(activity: Activity, tagId: Long?) {
            val intent = Intent(activity, QASelectTagActivity::class.java)
            intent.putExtra(QASelectTagListFragment.ARG_CATEGORY_ID, tagId)
            activity.startActivityForResult(intent, QASelectTagListFragment.REQUEST_CODE)
        }
    }

    override fun getFragment(): QASelectTagListFragment {
        // Launch extras become the fragment's arguments as they are.
        return QASelectTagListFragment.newInstance(intent.extras)
    }

    override fun componentInject() {

    }

    fun onEmptyHook() {
    }
}
