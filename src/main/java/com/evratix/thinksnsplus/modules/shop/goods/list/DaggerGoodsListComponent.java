/*
 * Wires the goods list screen. It is built from a GoodsListPresenterModule, which carries the
 * fragment as the view, and from the app-wide AppComponent. From these it makes one provider chain
 * for GoodsListPresenter, and inject assigns that presenter to the fragment. The application and
 * the ServiceManager are read from AppComponent only when a provider is asked, and a null from
 * either is rejected. Both repository factories draw on the same ServiceManager provider. Because
 * DoubleCheck caches the presenter, every inject call on one component instance hands out the same
 * presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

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
public final class DaggerGoodsListComponent implements GoodsListComponent {
  private final Provider<GoodsListPresenter> goodsListPresenterProvider;

  private DaggerGoodsListComponent(GoodsListPresenterModule module, AppComponent appComponent) {
    // Each lambda calls into appComponent when get() is called, not when the component is built;
    // checkNotNullFromComponent throws if AppComponent returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck.provider builds the presenter on the first get() and returns that same object
    // from then on, which makes the presenter a single instance per component.
    this.goodsListPresenterProvider = DoubleCheck.provider(GoodsListPresenter_Factory.create(
        GoodsListPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GoodsListFragment fragment) {
    // Writes the fragment's lateinit field directly; the fragment's presenter cannot be read
    // before this line runs.
    fragment.presenter = goodsListPresenterProvider.get();
  }

  public static final class Builder {
    private GoodsListPresenterModule goodsListPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder goodsListPresenterModule(GoodsListPresenterModule module) {
      // A null module fails here at once with a NullPointerException instead of at build time.
      this.goodsListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoodsListComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called, so
      // both goodsListPresenterModule and appComponent must be set before build().
      Preconditions.checkBuilderRequirement(goodsListPresenterModule, GoodsListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsListComponent(goodsListPresenterModule, appComponent);
    }
  }
}
