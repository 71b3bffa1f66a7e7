/*
 * Hosts the department-choice screen: the activity supplies a new ChooseDepartmentListFragment as
 * its container, builds a Dagger component around it and injects itself. Activity results are
 * passed on to that fragment.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import android.app.Activity
import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class ChooseDepartmentListActivity : TSActivity<ChooseDepartmentListPresenter, ChooseDepartmentListFragment>() {
    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context,ChooseDepartmentListActivity::class.java))
        }
    }
    override fun getFragment(): ChooseDepartmentListFragment = ChooseDepartmentListFragment.newInstance()
    override fun componentInject() {
        // The module is given mContanierFragment, so the presenter injected here is built with
        // that fragment as its View.
        DaggerChooseDepartmentPresenterComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .chooseDepartmentPresenterModule(ChooseDepartmentPresenterModule(mContanierFragment))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }
}
