/*
 * Wires the badge list fragment to its presenter with Dagger. The Builder collects a
 * HonorBadgePresenterModule and an AppComponent, build() checks that both were given, and the
 * constructor links every provider once in initialize. The module supplies the view and the
 * AppComponent supplies the Application and the ServiceManager. The ServiceManager feeds a
 * BaseDynamicRepository, and the view, Application and repository all go into the presenter
 * factory. inject then places the presenter into the fragment. The presenter is cached for the
 * life of the component, so two fragments injected by one component share one presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHonorBadgePresenterComponent implements HonorBadgePresenterComponent {
  // Asks the module's provideView on each get and rejects a null result.
  private Provider<HonorBadgeListContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<HonorBadgeListPresenter> honorBadgePresenterProvider;

  // Private so that instances come only from Builder.build, which has already checked both
  // arguments.
  private DaggerHonorBadgePresenterComponent(HonorBadgePresenterModule presenterModule, AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before it is handed to a factory that holds it, so the repository
  // follows the service manager and the presenter comes last. No values are requested here; they
  // are requested only when get() is called.
  @SuppressWarnings("unchecked")
  private void initialize(final HonorBadgePresenterModule presenterModule, final AppComponent appComponent) {

    this.provideContractView$app_releaseProvider = HonorBadgePresenterModule_ProvideContractView$app_releaseFactory.create(presenterModule);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);
    // This is not wrapped in DoubleCheck, so each call for a repository goes back to its factory.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // DoubleCheck keeps the first presenter built, so the view, the Application and the repository
    // are requested only on the first get. Every later get returns that same object.
    this.honorBadgePresenterProvider =
        DoubleCheck.provider(
            HonorBadgeListPresenter_Factory.create(
                provideContractView$app_releaseProvider,
                applicationProvider,
                baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(HonorBadgeListFragment badgeFragment) {
    injectBadgeFragment(badgeFragment);
  }

  // The first call builds the presenter; later calls reuse it. It assigns the presenter to the
  // fragment's field and returns the instance only for chaining, which inject ignores.
  @CanIgnoreReturnValue
  private HonorBadgeListFragment injectBadgeFragment(HonorBadgeListFragment instance) {
    HonorBadgeListFragment_MembersInjector
        .injectPresenter(instance, honorBadgePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HonorBadgePresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException right away on null, so the error points at the
     * setter call rather than at build.
     */
    public Builder presenterModule(HonorBadgePresenterModule honorBadgePresenterModule) {
      this.presenterModule = Preconditions.checkNotNull(honorBadgePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, and
     * the message names the missing class.
     */
    public HonorBadgePresenterComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, HonorBadgePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHonorBadgePresenterComponent(presenterModule, appComponent);
    }
  }

  // Adapts AppComponent.Application() to a Provider. It asks the component again on every get and
  // keeps nothing.
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if the component returns null for this binding.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  // The same adapter for serviceManager(). The repository factory calls it whenever a repository
  // is built.
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
