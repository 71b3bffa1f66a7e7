/*
 * Hosts ChooseDepartmentTypeFragment and provides an ActivityResult contract for opening it.
 * Callers pass the currently chosen departments in and get the new choice back. Both directions
 * use the Parcelable list stored under ChooseDepartmentTypeFragment.choosedTypeKey.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

class ChooseDepartmentTypeActivity : TSActivity<ChooseDepartmentTypePresenter, ChooseDepartmentTypeFragment>() {

    /**
     * The launch extras go to the fragment, so a list passed to the launcher reaches it under
     * choosedTypeKey.
     */
    override fun getFragment(): ChooseDepartmentTypeFragment {
        return ChooseDepartmentTypeFragment.newInstance(intent?.extras)
    }

    override fun initData() {

    }

    override fun componentInject() {
    }

    companion object{
        /**
         * Registers with AndroidX's registerForActivityResult, which must run before the calling
         * activity is started. Launching with a list puts it in the intent; launching with null
         * sends no extras.
         */
        fun getResultLauncher(mActivity : TSActivity<*,*>, callback : ActivityResultCallback<ArrayList<DepartMentBean>?>) :
                ActivityResultLauncher<ArrayList<DepartMentBean>?> {
            return mActivity.registerForActivityResult(object : ActivityResultContract<ArrayList<DepartMentBean>?,
                    ArrayList<DepartMentBean>?>() {

                override fun createIntent(context: Context, input: ArrayList<DepartMentBean>?): Intent {
                    val intent = Intent(context, ChooseDepartmentTypeActivity::class.java)

                    input?.let {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(ChooseDepartmentTypeFragment.choosedTypeKey, input)
                        intent.putExtras(bundle)
                    }
                    return intent
                }

                // resultCode is not checked. A null intent, or one without the key, yields null,
                // and any list present is returned even on a cancel.
                override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<DepartMentBean>? {
                    return if (intent == null) null else {
                        val bundle = intent.extras
                        bundle?.getParcelableArrayList(ChooseDepartmentTypeFragment.choosedTypeKey)
                    }
                }

            }, callback)
        }
    }

}
