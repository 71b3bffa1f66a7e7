/*
 * Wires the choose-department users list screen. A builder takes a
 * ChooseDepartmentUsersPresenterModule and an AppComponent, both required, and the private
 * constructor builds a chain of providers in initialize. The view comes from the module and the
 * Application and ServiceManager come from AppComponent. The ServiceManager feeds the
 * BaseDynamicRepository factory, and all three feed the presenter factory, whose cached presenter
 * inject writes into a ChooseDepartmentUsersListFragment. initialize only creates providers, so
 * nothing is taken from the module or AppComponent until the first inject.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users;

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
public final class DaggerChooseDepartmentUsersListComponent implements ChooseDepartmentUsersListComponent {
  private Provider<ChooseDepartmentUsersListContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  /**
   * Scoped through DoubleCheck, so every inject on this component receives the same presenter
   * instance.
   */
  private Provider<ChooseDepartmentUsersListPresenter> presenterProvider;

  private DaggerChooseDepartmentUsersListComponent(
      ChooseDepartmentUsersPresenterModule chooseDepartmentUsersPresenterModuleParam,
      AppComponent appComponentParam) {

    // All five provider fields are assigned here, before build hands the component out, so inject
    // never sees an unset provider.
    initialize(chooseDepartmentUsersPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ChooseDepartmentUsersPresenterModule chooseDepartmentUsersPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = ChooseDepartmentUsersPresenterModule_ProvideListViewFactory.create(chooseDepartmentUsersPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // The repository factory takes serviceManagerProvider, so that field must be assigned on the
    // line above. Swapping the two lines would pass null.
    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The view, application and
    // repository providers are passed on as created.
    this.presenterProvider = DoubleCheck.provider(ChooseDepartmentUsersListPresenter_Factory.create(viewProvider, applicationProvider, repositoryProvider));
  }

  @Override
  public void inject(ChooseDepartmentUsersListFragment instance) {
    injectChooseDepartmentUsersListFragment(instance);
  }

  @CanIgnoreReturnValue
  private ChooseDepartmentUsersListFragment injectChooseDepartmentUsersListFragment(
      ChooseDepartmentUsersListFragment instance) {
    // The first call runs the presenter factory once, which constructs the presenter and pulls the
    // view, application and repository. Later calls, even for another fragment, return that same
    // presenter.
    ChooseDepartmentUsersListFragment_MembersInjector.injectChooseDepartmentListPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. build fails through checkBuilderRequirement if either setter
   * was never called. For example, builder().appComponent(c).build() throws IllegalStateException
   * naming ChooseDepartmentUsersPresenterModule.
   */
  public static final class Builder {
    private ChooseDepartmentUsersPresenterModule chooseDepartmentUsersPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters run their argument through Preconditions.checkNotNull and return the builder for chaining.
     */
    public Builder chooseDepartmentUsersPresenterModule(ChooseDepartmentUsersPresenterModule chooseDepartmentUsersPresenterModule) {
      this.chooseDepartmentUsersPresenterModule = Preconditions.checkNotNull(chooseDepartmentUsersPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseDepartmentUsersListComponent build() {
      Preconditions.checkBuilderRequirement(chooseDepartmentUsersPresenterModule, ChooseDepartmentUsersPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseDepartmentUsersListComponent(chooseDepartmentUsersPresenterModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.Application() to a Provider. Each get asks the component again and rejects
   * a null result through checkNotNullFromComponent.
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
   * The same adapter for AppComponent.serviceManager(). In this component only the repository
   * factory consumes it.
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
