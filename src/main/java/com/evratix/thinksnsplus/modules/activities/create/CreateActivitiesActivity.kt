/*
 * Hosts CreateActivitiesFragment, built by its newInstance from the intent extras, and injects the
 * presenter around that fragment. The two starters put either a circle or an existing activity
 * into the extras, each under its own key. Results of activities started from this one are passed
 * on to the fragment.
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

/**
 * 发布活动 (optionally in a circle) or, with an activity, edit it.
 */
class CreateActivitiesActivity : TSActivity<CreateActivitiesPresenter, CreateActivitiesFragment>() {

    override fun getFragment(): CreateActivitiesFragment = CreateActivitiesFragment.newInstance(intent.extras)

    override fun componentInject() {
        // The module wraps mContanierFragment as the view, so the fragment must exist before
        // injection.
        DaggerCreateActivitiesComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .createActivitiesPresenterModule(CreateActivitiesPresenterModule(mContanierFragment))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(activity: Activity, circle: CircleListBean?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CreateActivitiesActivity::class.java).apply {
                // circle may be null; putParcelable then stores null under BUNDLE_CIRCLE_KEY.
                putExtras(Bundle().apply { putParcelable(CreateActivitiesFragment.BUNDLE_CIRCLE_KEY, circle) })
            }, requestCode)
        }

        fun startForEdit(activity: Activity, activitiesBean: ActivitiesBean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CreateActivitiesActivity::class.java).apply {
                // Only the activity goes into the extras, so an edit carries no circle.
                putExtras(Bundle().apply { putParcelable(CreateActivitiesFragment.BUNDLE_ACTIVITIES_KEY, activitiesBean) })
            }, requestCode)
        }
    }
}
