/*
 * Hosts the department picker list and gives callers a typed launcher that opens it with an
 * optional department and returns the department the user taps. The launcher's contract stores the
 * input department in the intent extras under the fragment's BUNDLE_CHOOSED_DATA key. getFragment
 * hands those extras to the fragment as its arguments. The fragment sends its pick back under the
 * same key, where parseResult reads it.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

class ChooseDepartmentTypeListActivity : TSActivity<ChooseDepartmentTypeListPresenter, ChooseDepartmentTypeListFragment>() {

    //region 生命周期
    override fun componentInject() = Unit

    /**
     * The launch extras become the fragment's arguments unchanged, so the contract and the
     * fragment's onCreate must use the same key.
     */
    override fun getFragment(): ChooseDepartmentTypeListFragment = ChooseDepartmentTypeListFragment.newInstance(intent?.extras)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result this activity receives on to the hosted fragment.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }
    //endregion

    fun onEmptyHook() = Unit

    companion object {
        /**
         * 获取注册方法
         * 回调返回的数据是Activity的返回值数据，并不是本身
         */
        fun getResultLauncher(
                mActivity: TSActivity<*, *>,
                callback: ActivityResultCallback<DepartMentBean?>
        ): ActivityResultLauncher<DepartMentBean?> {
            // AndroidX requires this registration before the calling activity reaches STARTED, so
            // call getResultLauncher during its creation.
            val mActivityResultLauncher = mActivity.registerForActivityResult(object : ActivityResultContract<DepartMentBean?, DepartMentBean?>() {
                override fun createIntent(context: Context, input: DepartMentBean?): Intent {
                    val intent = Intent(context, ChooseDepartmentTypeListActivity::class.java)
                    // A null input adds no extras, so the fragment's department stays null and its
                    // parentDepartmentId falls back to "0".
                    input?.let {
                        val bundle = Bundle()
                        bundle.putParcelable(ChooseDepartmentTypeListFragment.BUNDLE_CHOOSED_DATA, it)
                        intent.putExtras(bundle)
                    }
                    return intent
                }

                override fun parseResult(resultCode: Int, intent: Intent?): DepartMentBean? {
                    // resultCode is not checked. The result is whatever parcelable sits under the
                    // key, or null when no intent or extras came back, for example when the screen
                    // is closed without a pick.
                    return intent?.extras?.getParcelable(ChooseDepartmentTypeListFragment.BUNDLE_CHOOSED_DATA)
                }
            }, callback)

            return mActivityResultLauncher
        }
    }
}
