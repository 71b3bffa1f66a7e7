/*
 * Hosts the user-list fragment for one activity and declares the Dagger component that gives it a
 * presenter. start puts the id into the intent, getFragment copies the intent extras into the
 * fragment's arguments, and the fragment reads the id back from there.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * 想参加一个活动的人: opened with the activity's id.
 */
class ActivitiesUserActivity : TSActivity<ActivitiesUserPresenter, ActivitiesUserFragment>() {

    /**
     * Passing the extras on unchanged is what lets the fragment read BUNDLE_ACTIVITY_ID from its
     * arguments.
     */
    override fun getFragment(): ActivitiesUserFragment = ActivitiesUserFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        // The container fragment serves as the contract view handed to the presenter module.
        DaggerActivitiesUserComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .activitiesUserPresenterModule(ActivitiesUserPresenterModule(mContanierFragment))
            .build()
            .inject(this)
    }

    companion object {
        const val BUNDLE_ACTIVITY_ID = "activity_id"

        @JvmStatic
        fun start(context: Activity, activityId: Int) {
            // The id travels as an Int extra and is read with getInt, so both sides must keep that
            // type.
            context.startActivity(Intent(context, ActivitiesUserActivity::class.java).putExtra(BUNDLE_ACTIVITY_ID, activityId))
        }
    }
}

/**
 * Depends on the app component and takes the view from ActivitiesUserPresenterModule. Its inject
 * method comes from InjectComponent.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ActivitiesUserPresenterModule::class])
interface ActivitiesUserComponent : InjectComponent<ActivitiesUserActivity>
