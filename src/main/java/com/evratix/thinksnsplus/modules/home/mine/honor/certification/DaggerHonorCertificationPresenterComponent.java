/*
 * Wires the certification list fragment to its presenter with Dagger. The Builder takes a
 * HonorCertificationPresenterModule and an AppComponent, and build() refuses to continue if either
 * is missing. initialize links the module's view, the component's Application, and a
 * BaseDynamicRepository built from the component's ServiceManager into a presenter factory. That
 * factory is wrapped so the presenter is made once per component. inject hands that single
 * presenter to each fragment passed in.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification;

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
public final class DaggerHonorCertificationPresenterComponent implements HonorCertificationPresenterComponent {
  // Each get calls the module's provideView and checks the result for null.
  private Provider<HonorCertificationListContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<HonorCertificationListPresenter> honorCertificationPresenterProvider;

  // Reached only through Builder.build, after both arguments have been checked.
  private DaggerHonorCertificationPresenterComponent(HonorCertificationPresenterModule presenterModule,
      AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: serviceManagerProvider has to exist before the repository factory takes it, and
  // all three inputs have to exist before the presenter factory. Nothing is built until the first
  // get.
  @SuppressWarnings("unchecked")
  private void initialize(final HonorCertificationPresenterModule presenterModule, final AppComponent appComponent) {

    this.provideContractView$app_releaseProvider = HonorCertificationPresenterModule_ProvideContractView$app_releaseFactory.create(presenterModule);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);
    // There is no DoubleCheck here, so the repository factory runs on every request.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Caching through DoubleCheck means only the first get builds the presenter; every later
    // fragment injected by this component receives that same instance.
    this.honorCertificationPresenterProvider =
        DoubleCheck.provider(
            HonorCertificationListPresenter_Factory.create(
                provideContractView$app_releaseProvider,
                applicationProvider,
                baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(HonorCertificationListFragment certificationFragment) {
    injectHonorCertificationListFragment(certificationFragment);
  }

  // Asks the cached provider for the presenter and writes it into the fragment. The returned
  // instance is only for chaining and is ignored by inject.
  @CanIgnoreReturnValue
  private HonorCertificationListFragment injectHonorCertificationListFragment(
      HonorCertificationListFragment instance) {
    HonorCertificationListFragment_MembersInjector
        .injectPresenter(instance, honorCertificationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HonorCertificationPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The setter is named honorCertificationPresenterModule, unlike presenterModule in the badge
     * builder. A null argument throws NullPointerException at once.
     */
    public Builder honorCertificationPresenterModule(HonorCertificationPresenterModule honorCertificationPresenterModule) {
      this.presenterModule = Preconditions.checkNotNull(honorCertificationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming HonorCertificationPresenterModule or AppComponent if its
     * setter was skipped.
     */
    public HonorCertificationPresenterComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, HonorCertificationPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHonorCertificationPresenterComponent(presenterModule, appComponent);
    }
  }

  // Forwards to AppComponent.Application() on every get, with no caching in this class.
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the component throws NullPointerException here, not later inside the
      // presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  // Forwards to serviceManager(). BaseDynamicRepository_Factory pulls through it each time it
  // builds a repository.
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
