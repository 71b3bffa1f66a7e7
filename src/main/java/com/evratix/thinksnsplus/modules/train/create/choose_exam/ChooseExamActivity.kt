/*
 * Opens the exam-choosing screen. Any previously chosen ExamsBean travels in the intent extras,
 * and getFragment passes those extras on as the arguments of a new ChooseExamListFragment. start
 * decides whether the caller gets a result back: with a non-zero requestCode it launches for a
 * result, and otherwise it just starts the activity.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean

class ChooseExamActivity : TSActivity<ChooseExamListPresenter, ChooseExamListFragment>(){

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to mContanierFragment as well, after the activity's own
        // handling has run.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun componentInject() {
    }

    override fun getFragment(): ChooseExamListFragment {
        return ChooseExamListFragment.newInstance(intent?.extras)
    }

    override fun initListeners(){
    }

    companion object {

        /**
         * 启动当前的Activity
         * @param context
         * @param requestCode ,不为0,那么就回带返回值，否则不带返回值
         */
        fun start(context: Context, requestCode: Int = 0, chooseData: ExamsBean? = null) {
            val intent = Intent(context, ChooseExamActivity::class.java)
            val args = Bundle()
            // chooseData may be null; the key is then stored with a null value, and the fragment
            // reads it back as null.
            args.putParcelable(ChooseExamListFragment.KEY_CHOOSED_DATA, chooseData)
            intent.putExtras(args)
            // A non-zero requestCode requires context to be an Activity; otherwise the cast throws
            // ClassCastException.
            if (requestCode != 0) {
                (context as Activity).startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
