/*
 * Opens the goods detail screen. start puts the goods into the intent, and the extras pass on to
 * GoodsDetailContainerFragment. componentInject then builds the presenter with that fragment as
 * its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import dagger.Component

/**
 * 商品详情: hosts GoodsDetailContainerFragment with the goods under "bundle_data_goods".
 */
class GoodsDetailActivity : TSActivity<GoodsDetailContanerPresenter, GoodsDetailContainerFragment>() {

    override fun getFragment(): GoodsDetailContainerFragment = GoodsDetailContainerFragment.newInstance(intent.extras)

    override fun componentInject() {
        // The module receives mContanierFragment as the contract view, so the fragment must
        // already exist when this runs.
        DaggerGoodsDetailComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .goodsDetailPresenterModule(GoodsDetailPresenterModule(mContanierFragment))
            .build()
            .inject(this)
    }

    /**
     * Results of screens the fragment starts through mActivity (goods editor, photo picker, share) go on to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes both to the share policy's static handler and to the fragment; neither
        // call is filtered by request code here.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(context: Context, goodsBean: GoodsBean?) {
            context.startActivity(Intent(context, GoodsDetailActivity::class.java).putExtras(Bundle().apply {
                // A null goodsBean is stored as null under the key, and the fragment receives it
                // that way.
                putParcelable("bundle_data_goods", goodsBean)
            }))
        }
    }
}

/**
 * FragmentScoped matches the presenter's scope. AppComponent supplies the Application and
 * ServiceManager that the component's providers read.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [GoodsDetailPresenterModule::class])
interface GoodsDetailComponent : InjectComponent<GoodsDetailActivity>
