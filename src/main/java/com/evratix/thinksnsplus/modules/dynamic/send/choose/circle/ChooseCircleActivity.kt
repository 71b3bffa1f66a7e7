/*
 * Starts the circle picker for a result and hosts ChooseCircleFragment, passing the intent's
 * extras through as the fragment's arguments. start puts the current circle under the fragment's
 * key only when there is one. componentInject injects nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.choose.circle

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.CircleListBean

/**
 * Picks one of the circles the user has joined; extra "circle_list_data" in (the current choice) and out.
 */
class ChooseCircleActivity : TSActivity<IBasePresenter, ChooseCircleFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): ChooseCircleFragment = ChooseCircleFragment.newInstance(intent.extras)

    companion object {
        fun start(circle: CircleListBean?, activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ChooseCircleActivity::class.java)
            // A null circle adds no extra, so the picker opens with no row marked.
            circle?.let { intent.putExtra(ChooseCircleFragment.BUNDLE_CIRCLE, it as Parcelable) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
