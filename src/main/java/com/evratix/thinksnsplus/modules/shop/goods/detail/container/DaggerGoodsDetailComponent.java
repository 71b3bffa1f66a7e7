/*
 * Builds the goods detail presenter from a GoodsDetailPresenterModule and the app component, then
 * puts it into GoodsDetailActivity. The Builder must receive both parts before build. The
 * constructor wires the presenter's factory once, so every inject call on the same component gets
 * the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerGoodsDetailComponent implements GoodsDetailComponent {
  private final Provider<GoodsDetailContanerPresenter> presenterProvider;

  private DaggerGoodsDetailComponent(GoodsDetailPresenterModule module, AppComponent appComponent) {
    // These providers ask the app component on every get and throw NullPointerException if it
    // returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck caches the first presenter built, which matches its FragmentScoped scope. Both
    // repositories draw on the same ServiceManager provider.
    this.presenterProvider = DoubleCheck.provider(GoodsDetailContanerPresenter_Factory.create(
        GoodsDetailPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    // Only the presenter is set on the activity; no other field is injected here.
    BaseActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private GoodsDetailPresenterModule goodsDetailPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder goodsDetailPresenterModule(GoodsDetailPresenterModule module) {
      this.goodsDetailPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a required part was never set.
     */
    public GoodsDetailComponent build() {
      Preconditions.checkBuilderRequirement(goodsDetailPresenterModule, GoodsDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsDetailComponent(goodsDetailPresenterModule, appComponent);
    }
  }
}
