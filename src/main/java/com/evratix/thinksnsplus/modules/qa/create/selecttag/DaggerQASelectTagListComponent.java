/*
 * Wires QASelectTagListFragment with a presenter drawn from a chain of providers that initialize
 * sets up once. Three small provider classes read the application, service manager and QA client
 * from AppComponent on every get. The repository factories wrap those providers, so a new
 * repository is built each time one is requested. The presenter provider at the end of the chain
 * is memoised, so one component hands every injected fragment the same presenter, built on first
 * use. Nothing is read from AppComponent until that first use.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerQASelectTagListComponent implements QASelectTagListComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ActivitiesRepository> activitiesRepositoryProvider;

  private Provider<QARepository> qARepositoryProvider;

  private Provider<QASelectTagListContract.View> provideListViewProvider;

  private Provider<QASelectTagListPresenter> qASelectTagListPresenterProvider;

  private DaggerQASelectTagListComponent(QASelectTagPresenterModule qASelectTagPresenterModuleParam,
      AppComponent appComponentParam) {
    // All providers are created inside the constructor, so they are in place before build returns
    // the component.
    initialize(qASelectTagPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final QASelectTagPresenterModule qASelectTagPresenterModuleParam,
      final AppComponent appComponentParam) {
    // This provider calls the module only when asked, so the module's provideListView runs when
    // the presenter is first built, not here.
    this.provideListViewProvider = QASelectTagPresenterModule_ProvideListViewFactory.create(qASelectTagPresenterModuleParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.serviceManagerProvider = new ServiceManagerProvider(appComponentParam);
    // Both repository factories share one ServiceManagerProvider, and each repository they build
    // reads the service manager from AppComponent again.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.activitiesRepositoryProvider = ActivitiesRepository_Factory.create(serviceManagerProvider);
    // The QA client provider is created inline because the QA repository factory is its only user.
    this.qARepositoryProvider = QARepository_Factory.create(new QAClientProvider(appComponentParam));
    // The presenter factory is wrapped by DoubleCheck.provider before it is stored. Injections read only
    // this wrapped provider.
    this.qASelectTagListPresenterProvider = DoubleCheck.provider(QASelectTagListPresenter_Factory.create(provideListViewProvider, applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider, qARepositoryProvider));
  }

  @Override
  public void inject(QASelectTagListFragment qASelectTagListFragment) {
    injectQASelectTagListFragment(qASelectTagListFragment);
  }

  @CanIgnoreReturnValue
  private QASelectTagListFragment injectQASelectTagListFragment(
      QASelectTagListFragment instance) {
    // The provider is memoised, so injecting several fragments from one component gives them all
    // the same presenter instance.
    QASelectTagListFragment_MembersInjector.injectPresenter(instance, qASelectTagListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private QASelectTagPresenterModule qASelectTagPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder qASelectTagPresenterModule(
        QASelectTagPresenterModule qASelectTagPresenterModule) {
      this.qASelectTagPresenterModule = Preconditions.checkNotNull(qASelectTagPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QASelectTagListComponent build() {
      // Fails if either setter was never called. The setters already reject null, so the component
      // is always built with two non-null values.
      Preconditions.checkBuilderRequirement(qASelectTagPresenterModule, QASelectTagPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQASelectTagListComponent(qASelectTagPresenterModule, appComponent);
    }
  }

  /**
   * Each get reads Application() from AppComponent again and throws NullPointerException if it
   * returns null; no value is kept between calls.
   */
  public static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  /**
   * Reads the service manager afresh on each get, with the same null check as ApplicationProvider.
   */
  public static final class ServiceManagerProvider implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public ServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  /**
   * Private because only initialize uses it; it reads qaclient() on every get and rejects null.
   */
  private static final class QAClientProvider implements Provider<QAClient> {
    private final AppComponent appComponent;

    QAClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public QAClient get() {
      return Preconditions.checkNotNullFromComponent(appComponent.qaclient());
    }
  }
}
