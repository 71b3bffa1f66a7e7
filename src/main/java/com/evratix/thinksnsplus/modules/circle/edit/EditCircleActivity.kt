/*
 * Opens CreateCircleFragment on the extras the activity was started with, so the circle that start
 * puts under "topic" reaches the fragment unchanged. No presenter is injected here.
 */
package com.evratix.thinksnsplus.modules.circle.edit

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleFragment

/**
 * Edits a circle (extra "topic"); a change comes back with RESULT_OK and the circle under "topic".
 */
class EditCircleActivity : TSActivity<IBasePresenter, CreateCircleFragment>() {

    override fun getFragment(): CreateCircleFragment = CreateCircleFragment.newInstance(intent.extras)

    override fun componentInject() {
    }

    companion object {
        /**
         * The caller's onActivityResult matches this code to pick up the edited circle.
         */
        const val REQUEST_CODE = 1994

        @JvmStatic
        fun start(activity: Activity, circle: CircleListBean) {
            activity.startActivityForResult(Intent(activity, EditCircleActivity::class.java)
                    .putExtra("topic", circle as Parcelable), REQUEST_CODE)
        }
    }
}
