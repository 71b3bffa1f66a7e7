/*
 * Hosts a CircleQADynamicFragment screen. start checks the tourist gate and then launches this
 * activity with a long id in its extras, and getFragment reads that id back to build the fragment.
 */
package com.evratix.thinksnsplus.modules.circle.detail.dynamic.qa

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter
import com.evratix.thinksnsplus.utils.TSTouristUtils

class CircleQAActivity : TSActivity<DynamicPresenter, CircleQADynamicFragment>() {

    override fun getFragment(): CircleQADynamicFragment {
        val arguments = this.intent.extras
        // If the intent has no extras, the fragment receives 0 as its id.
        return CircleQADynamicFragment.newInstance(arguments?.getLong(BUNDLE_RESOURSE_ID) ?: 0)
    }

    override fun componentInject() {

    }

    companion object {

        private const val BUNDLE_RESOURSE_ID = "bundle_resourse_id"

        fun start(context: Context, id: Long) {
            // When handleActivityTourist returns true, the launch stops here and no intent is
            // sent.
            if (TSTouristUtils.handleActivityTourist(true)) {
                return
            }
            val intent = Intent(context, CircleQAActivity::class.java)
            intent.putExtra(BUNDLE_RESOURSE_ID, id)
            context.startActivity(intent)
        }
    }
}
