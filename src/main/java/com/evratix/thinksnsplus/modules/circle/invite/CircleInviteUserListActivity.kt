/*
 * Hosts the screen for inviting users into a circle. start puts the circle info into the intent
 * extras under the fragment's bundle key, and getFragment passes those extras on as the fragment's
 * arguments. componentInject builds the Dagger component from the application component and a
 * module that wraps the container fragment as the contract View, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean

class CircleInviteUserListActivity : TSActivity<CircleInviteUserListPresenter, CircleInviteUserListFragment>() {

    override fun getFragment(): CircleInviteUserListFragment =
            CircleInviteUserListFragment.newInstance(intent?.extras)

    override fun componentInject() {
        DaggerCircleInviteUserListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .circleInviteUserListPresenterModule(CircleInviteUserListPresenterModule(mContanierFragment as CircleInviteUserListContract.View))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * circleInfo may be null and is still put into the bundle. In that case the adapter's
         * invite button does nothing.
         */
        fun start(context: Context, circleInfo: CircleListBean?) {
            val intent = Intent(context, CircleInviteUserListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(CircleInviteUserListFragment.BUNDLE_CIRCLE_INFO, circleInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
