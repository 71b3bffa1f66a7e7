/*
 * Hosts the question create and edit screen: it builds a CreateQAFragment from the launch extras
 * and injects the presenter through Dagger, passing that fragment in as the presenter's view.
 * Activity results and back presses go to the fragment. The companion launchers pick between a
 * plain start and a start for a result. Two of them also put a question or circle bean into the
 * extras under a fixed key.
 */
package com.evratix.thinksnsplus.modules.qa.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.qa.QABean

class CreateQAActivity : TSActivity<CreateQAPresenter, CreateQAFragment>() {

    /**
     * The container fragment is cast to CreateQAContract.View for the presenter module, so the
     * fragment must implement that contract or this cast throws.
     */
    override fun componentInject() {
        DaggerCreateQAComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createQAPresenterModule(CreateQAPresenterModule(mContanierFragment as CreateQAContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment receives every result this activity gets, whatever the request code.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the fragment alone decides whether the screen closes.
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): CreateQAFragment {
        // Extras are null when the activity was launched through start(), and the fragment then
        // gets null.
        return CreateQAFragment.newInstance(intent?.extras)
    }

    companion object {
        fun start(context: Context, resultCode: Int = 0) {
            val intent = Intent(context, CreateQAActivity::class.java)
            // Zero means no result is wanted; any other value is used as the request code and
            // needs context to be an Activity, or the cast throws ClassCastException.
            if (resultCode != 0) {
                (context as Activity).startActivityForResult(intent, resultCode)
            } else
                context.startActivity(intent)
        }

        fun startForQa(context: Activity, qaBean: QABean, resultCode: Int) {
            val intent = Intent(context, CreateQAActivity::class.java)
            val builder = Bundle()
            builder.putParcelable("bundle_qa", qaBean)
            intent.putExtras(builder)
            context.startActivityForResult(intent, resultCode)
        }

        /**
         * Even with the default 0, this uses startActivityForResult, and a request code of 0 still
         * gets a result back.
         */
        fun startForCircle(mActivity: Activity, mCircleListBean: CircleListBean, resultCode: Int = 0) {
            val intent = Intent(mActivity, CreateQAActivity::class.java)
            val builder = Bundle()
            builder.putParcelable("bundle_circle", mCircleListBean)
            intent.putExtras(builder)
            mActivity.startActivityForResult(intent, resultCode)
        }
    }
}
