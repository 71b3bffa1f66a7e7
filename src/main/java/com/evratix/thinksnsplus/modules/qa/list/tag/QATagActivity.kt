/*
 * Opens the question list filtered by one user tag. start() packs the tag into the intent.
 * getFragment() copies it into a QAListFragment's arguments together with the tag list type.
 */
package com.evratix.thinksnsplus.modules.qa.list.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.modules.qa.list.QAListContract
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment

/**
 * The questions that carry one tag. The list injects itself.
 */
class QATagActivity : TSActivity<QAListContract.Presenter, QAListFragment>() {

    override fun getFragment(): QAListFragment {
        val fragment = QAListFragment()
        fragment.arguments = Bundle().apply {
            putInt(QAListFragment.KEY_LIST_TYPE, QAListFragment.TYPE_TAG)
            // A missing extra gives null here, so the fragment then gets no tag.
            putParcelable(QAListFragment.KEY_TAG, intent.getParcelableExtra<UserTagBean>(QAListFragment.KEY_TAG))
        }
        return fragment
    }

    override fun componentInject() {
    }

    companion object {
        fun start(context: Context, tag: UserTagBean) {
            val intent = Intent(context, QATagActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which matches getParcelableExtra
            // on the reading side.
            intent.putExtra(QAListFragment.KEY_TAG, tag as Parcelable)
            context.startActivity(intent)
        }
    }
}
