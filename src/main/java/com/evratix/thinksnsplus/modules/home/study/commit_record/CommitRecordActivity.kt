/*
 * Hosts the fragment for submitting a study task record and wires its presenter through Dagger.
 * start puts the task bean into the extras, and getFragment passes those extras to the fragment.
 * Activity results are also passed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean

class CommitRecordActivity : TSActivity<CommitRecordPresenter, CommitRecordFragment>() {
    override fun componentInject() {
        // The !! requires the container fragment to exist when this runs. The fragment is passed
        // to the module as the contract view.
        DaggerCommitRecordComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .commitRecordPresenterModule(CommitRecordPresenterModule(mContanierFragment!!)).build().inject(this)
    }

    override fun getFragment(): CommitRecordFragment {
        // The extras are passed on unchanged, so the fragment gets the parcel stored under
        // "bundle_data" by start.
        return CommitRecordFragment.newInstance(intent.extras)
    }

    override fun initListeners() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo viewer is started from this activity; its result goes on to the fragment.
        mContanierFragment?.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        /**
         * The bean must be Parcelable. It reaches the fragment through getFragment.
         */
        fun start(context: Context, data: StudyMapTaskBean) {
            val intent = Intent(context, CommitRecordActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bundle_data", data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


}
