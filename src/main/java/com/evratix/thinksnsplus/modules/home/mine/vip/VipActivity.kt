/*
 * Hosts the VIP purchase screen: the fragment is built from the launch extras, and Dagger
 * injection connects a VipPresenter to that fragment as its view.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class VipActivity : TSActivity<VipPresenter, VipFragment>() {

    override fun componentInject() {
        // The container fragment must already exist when this runs, because it is cast to
        // VipContract.View for the presenter module. If the cast fails, it throws
        // ClassCastException.
        DaggerVipComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .vipPresenterModule(VipPresenterModule(mContanierFragment as VipContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): VipFragment {
        // The launch extras are passed straight through as the fragment's arguments. From start()
        // this is an empty bundle, never null.
        return VipFragment.newInstance(intent.extras)
    }

    override fun emptyHook() {

    }

    companion object {

        /**
         * 跳转到vip购买界面
         * */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
