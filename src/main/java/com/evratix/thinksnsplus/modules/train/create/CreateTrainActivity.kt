/*
 * Hosts CreateTrainFragment as a form that creates a new training entry or edits an existing one.
 * The fragment is built from the launch extras. Dagger then wires a CreateTrainPresenter to that
 * fragment, using the fragment as the contract view. start() opens an empty form, and startEdit()
 * passes an existing TrainBean and expects a result back.
 */
package com.evratix.thinksnsplus.modules.train.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.train.TrainBean

class CreateTrainActivity : TSActivity<CreateTrainPresenter, CreateTrainFragment>() {

    override fun componentInject() {
        // The container fragment is handed to the module as the view, so it must already exist
        // when this runs.
        DaggerCreateTrainComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createTrainModule(CreateTrainModule(mContanierFragment as CreateTrainContract.View))
                .build().inject(this)
    }

    override fun initDefaults() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment handles the result itself, for example after a file or image picker
        // returns.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the activity closes only if the fragment decides to close it.
        mContanierFragment.onBackPressed()
    }

    override fun getFragment(): CreateTrainFragment {
        // For a plain start() there are no extras, and null reaches newInstance.
        return CreateTrainFragment.newInstance(intent?.extras)
    }

    companion object {

        fun start(context: Context, resultCode: Int = 0){
            val intent = Intent(context, CreateTrainActivity::class.java)
            // A nonzero resultCode is used as the request code. The context must then be an
            // Activity, or the cast throws.
            if (resultCode != 0) {
                (context as Activity).startActivityForResult(intent, resultCode)
            } else {
                context.startActivity(intent)
            }
        }

        fun startEdit(context: Activity, data: TrainBean, resultCode: Int) {
            val intent = Intent(context, CreateTrainActivity::class.java)
            val bundle = Bundle()
            // The fragment reads the entry to edit under this key.
            bundle.putParcelable("bundle_train", data)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, resultCode)
        }

    }
}
