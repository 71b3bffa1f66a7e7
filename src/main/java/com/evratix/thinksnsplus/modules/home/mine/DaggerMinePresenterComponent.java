/*
 * Builds the object graph that gives a MineFragment its MinePresenter. The Builder requires both a
 * MinePresenterModule and an AppComponent; the constructor wires a chain of Providers from them,
 * and inject hands the fragment a presenter taken from the last of those Providers. One
 * ServiceManager Provider feeds both repository factories, the module supplies the
 * MineContract.View, and the AppComponent supplies the Application through the two nested adapter
 * classes. The presenter Provider is wrapped in DoubleCheck, so every inject call on one component
 * instance receives the same MinePresenter, created on the first call.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMinePresenterComponent implements MinePresenterComponent {
  private Provider<Application> applicationProvider;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<MineContract.View> provideMineContractViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Only Builder.build reaches this, after it has rejected a missing module or AppComponent.
   */
  private DaggerMinePresenterComponent(MinePresenterModule minePresenterModule, AppComponent appComponent) {
    initialize(minePresenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MinePresenterModule minePresenterModule, final AppComponent appComponent) {

    // Nothing is fetched from appComponent here; serviceManager() is only called when some
    // consumer calls get().
    this.serviceManagerProvider =
        new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);

    this.circleRepositoryProvider = BaseCircleRepository_Factory.create(serviceManagerProvider);

    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.provideMineContractViewProvider =
        MinePresenterModule_ProvideMineContractViewFactory.create(minePresenterModule);

    // DoubleCheck caches the first result, so the presenter factory and the Providers it holds run
    // once per component, on the first inject.
    this.minePresenterProvider =
        DoubleCheck
            .provider(
                MinePresenter_Factory
                    .create(
                        provideMineContractViewProvider,
                        circleRepositoryProvider,
                        applicationProvider,
                        baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  /**
   * Returns the same instance so calls can be chained; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectMinePresenter(
        instance, minePresenterProvider.get());
    return instance;
  }

  public static final class Builder {

    private AppComponent appComponent;

    private MinePresenterModule minePresenterModule;

    /**
     * The module is checked first, so if neither value was set, the error names
     * MinePresenterModule.
     */
    public MinePresenterComponent build() {
      if (minePresenterModule == null) {
        throw new IllegalStateException(
            MinePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePresenterComponent(minePresenterModule, appComponent);
    }

    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException right away, so a null fails here rather than in
      // build; calling the setter twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder minePresenterModule(MinePresenterModule module) {
      this.minePresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}
  }

  /**
   * Reads appComponent.serviceManager() afresh on each get; checkNotNullFromComponent throws
   * NullPointerException if that returns null.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager
      implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  /**
   * Same pattern as the adapter above, but for appComponent.Application().
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application
      implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
