/*
 * Opens the screen for forwarding a train as a new post. Callers put a TrainBean, and optionally a
 * circle, into the intent extras. The activity passes those extras unchanged to
 * ForwardTrainFragment as its arguments. It then injects the presenter through a component whose
 * module is given that fragment as the view. Activity results are handed on to the fragment.
 */
package com.evratix.thinksnsplus.modules.train.forward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean

class ForwardTrainActivity : TSActivity<ForwardTrainPresenter, ForwardTrainFragment>() {

    override fun componentInject() {
        // The hosted fragment is also the contract view, so the module gives it to the presenter;
        // the cast fails if the fragment does not implement the view.
        val mContaner = mContanierFragment as ForwardTrainContract.View
        val mAppComponent = AppApplication.AppComponentHolder.getAppComponent()
        DaggerForwardTrainComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(mAppComponent)
            .forwardTrainModule(ForwardTrainModule(mContaner))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive at the activity first, so passing them on lets the fragment react to
        // requests started from here.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFragment(): ForwardTrainFragment {
        // The whole extras bundle becomes the fragment's arguments, so the keys written by start
        // and startWithCircle must match the ones the fragment reads.
        return ForwardTrainFragment.newInstance(intent?.extras)
    }

    companion object {

        /**
         * With the default resultCode of 0 this makes a plain start; any other value becomes the
         * request code, and context must then be an Activity or the cast throws.
         */
        fun start(context: Context, data: TrainBean, resultCode: Int = 0) {
            val intent = Intent(context, ForwardTrainActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("bundle_train_data", data)
            intent.putExtras(bundle)
            if (resultCode != 0) {
                (context as Activity).startActivityForResult(intent, resultCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Unlike start, this always starts for a result, so a resultCode of 0 is sent as request
         * code 0.
         */
        fun startWithCircle(mActivity: Activity, data: TrainBean, mCircleListBean: CircleListBean, resultCode: Int = 0) {

            val intent = Intent(mActivity, ForwardTrainActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(ForwardTrainFragment.BUNDLE_CIRCLE_KEY, mCircleListBean)
            bundle.putParcelable("bundle_train_data", data)
            intent.putExtras(bundle)
            mActivity.startActivityForResult(intent, resultCode)
        }
    }

}
