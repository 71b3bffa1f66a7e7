/*
 * Hosts ShoppingCartFragment and injects the cart presenter. componentInject builds
 * DaggerShoppingCartComponent from the app component and a module that keeps the container
 * fragment as the presenter's view. That fragment is therefore the View the presenter talks to.
 * start() opens the screen from any Context.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * 购物车
 */
class ShoppingCartActivity : TSActivity<ShoppingCartPresenter, ShoppingCartFragment>() {

    override fun getFragment(): ShoppingCartFragment = ShoppingCartFragment()

    /**
     * The module keeps mContanierFragment as the contract view, so the fragment and the presenter
     * set on this activity are paired here.
     */
    override fun componentInject() {
        DaggerShoppingCartComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .shoppingCartPresenterModule(ShoppingCartPresenterModule(mContanierFragment))
            .build()
            .inject(this)
    }

    companion object {
        fun start(context: Context) {
            // The plain startActivity returns no result. A caller using a non-Activity Context may
            // need FLAG_ACTIVITY_NEW_TASK, which is not added here.
            context.startActivity(Intent(context, ShoppingCartActivity::class.java))
        }
    }
}

/**
 * DaggerShoppingCartComponent implements this interface.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ShoppingCartPresenterModule::class])
interface ShoppingCartComponent : InjectComponent<ShoppingCartActivity>
