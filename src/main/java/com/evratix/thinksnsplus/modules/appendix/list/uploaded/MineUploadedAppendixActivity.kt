/*
 * Shows the user's uploaded attachments in an activity and gives callers a typed launcher to pick
 * attachments from it. getResultLauncher registers a contract on the calling activity. The input
 * list and maxNum travel as intent extras. getFragment copies those extras into the fragment's
 * arguments. The chosen list comes back under the same "bundle_appendix_bean" key. Results that
 * reach this activity through onActivityResult are passed on to the hosted fragment.
 */
package com.evratix.thinksnsplus.modules.appendix.list.uploaded

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter

class MineUploadedAppendixActivity :
    TSActivity<AppendixListPresenter, MineUploadedAppendixListFragment>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on so the fragment also receives results delivered to the activity.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun componentInject() {
    }

    override fun getFragment(): MineUploadedAppendixListFragment {
        // newInstance already put the page type in the arguments, so putAll adds the launch extras
        // to it. An extra with the same key would replace that value.
        return MineUploadedAppendixListFragment.newInstance().apply { intent.extras?.let { requireArguments().putAll(it) } }
    }

    companion object{

        /**
         *
         * @param mActivity TSActivity
         * @param maxNum Int
         * @param callback ActivityResultCallback<ArrayList<AppendixBean>?>
         * @return ActivityResultLauncher<ArrayList<AppendixBean>?>
         */
        fun getResultLauncher(mActivity: TSActivity<*, *>, maxNum: Int = 1,callback: ActivityResultCallback<ArrayList<AppendixBean>?>): ActivityResultLauncher<ArrayList<AppendixBean>?> {
            // AndroidX only allows this registration before the activity reaches STARTED, so
            // callers must obtain the launcher early, such as during creation.
            val resultLauncher = mActivity.registerForActivityResult(
                object : ActivityResultContract<ArrayList<AppendixBean>?, ArrayList<AppendixBean>?>() {
                    override fun createIntent(context: Context, input: ArrayList<AppendixBean>?): Intent {
                        return Intent(context, MineUploadedAppendixActivity::class.java).apply {
                            // A null input attaches no extras at all, so maxNum is not sent
                            // either.
                            input?.let {
                                val b = Bundle()
                                b.putParcelableArrayList("bundle_appendix_bean", it)
                                b.putInt("bundle_get_max_num", maxNum);
                                this.putExtras(b)
                            }
                        }
                    }

                    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<AppendixBean>? {
                        // The result code is not checked. The list is read whenever the returned
                        // intent has it, and null comes back if there is no intent or no such key.
                        return intent?.extras?.getParcelableArrayList<AppendixBean>("bundle_appendix_bean")
                    }
                },callback)

            return resultLauncher
        }
    }
}
