/*
 * Dagger component that wires FingerHeartChooseRuleFragment to its presenter. The Builder collects
 * a FingerHeartChooseRuleModule, which supplies the View, and an AppComponent, which supplies the
 * Application and the ServiceManager. initialize links these into a provider chain of
 * ServiceManager, BaseDynamicRepository and presenter, and inject then sets the fragment's
 * presenter field from the end of that chain. One component instance holds one cached presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule;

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
public final class DaggerFingerHeartChooseRuleComponent implements FingerHeartChooseRuleComponent {
  private Provider<FingerHeartChooseRuleContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<FingerHeartChooseRulePresenter> presenterProvider;

  private DaggerFingerHeartChooseRuleComponent(FingerHeartChooseRuleModule fingerHeartChooseRuleModuleParam, AppComponent appComponentParam) {

      initialize(fingerHeartChooseRuleModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built before the ones that take them as arguments, so the repository provider
   * must exist before the presenter factory is created. DoubleCheck wraps the presenter factory so
   * the first get builds the presenter and later gets return that same object. As a result, every
   * fragment injected through one component instance shares one presenter.
   */
  private void initialize(final FingerHeartChooseRuleModule fingerHeartChooseRuleModuleParam, final AppComponent appComponentParam) {
    this.viewProvider = FingerHeartChooseRuleModule_ProvideListViewFactory.create(fingerHeartChooseRuleModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.presenterProvider = DoubleCheck.provider(FingerHeartChooseRulePresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @CanIgnoreReturnValue
  private FingerHeartChooseRuleFragment injectFragment(FingerHeartChooseRuleFragment instance) {
    FingerHeartChooseRuleFragment_MembersInjector.injectRulePresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FingerHeartChooseRuleFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private FingerHeartChooseRuleModule fingerHeartChooseRuleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fingerHeartChooseRuleModule(FingerHeartChooseRuleModule fingerHeartChooseRuleModule) {
      this.fingerHeartChooseRuleModule = Preconditions.checkNotNull(fingerHeartChooseRuleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have run before build. Dagger's checkBuilderRequirement throws an
     * IllegalStateException naming whichever of the module or AppComponent is missing, and the
     * setters themselves reject null.
     */
    public FingerHeartChooseRuleComponent build() {
      Preconditions.checkBuilderRequirement(fingerHeartChooseRuleModule, FingerHeartChooseRuleModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFingerHeartChooseRuleComponent(fingerHeartChooseRuleModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent to a Provider<Application>, asking the component again on each get. If the
   * component returns null, checkNotNullFromComponent throws a NullPointerException.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  /**
   * Same adapter for ServiceManager, whose provider is the only input to the BaseDynamicRepository
   * factory.
   */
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
