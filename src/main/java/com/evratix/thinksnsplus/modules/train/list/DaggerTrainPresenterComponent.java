/*
 * Assembles the train list's objects from a TrainPresenterModule and an AppComponent, then puts a
 * presenter into TrainListFragment. The Builder gathers both inputs, and build() checks them
 * before the constructor runs initialize(). There the module supplies the view, and adapters over
 * the AppComponent supply Application and ServiceManager. ServiceManager feeds both repositories,
 * and Application feeds the search-history store. All five feed TrainListPresenter_Factory, which
 * is wrapped in DoubleCheck so every inject call on one component gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.train.list;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerTrainPresenterComponent implements TrainPresenterComponent {
  private Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  private Provider<TrainListContract.View> viewProvider;

  private Provider<TrainListPresenter> trainListPresenterProvider;

  /**
   * The component keeps no state beyond the seven providers that initialize() sets once, here.
   */
  private DaggerTrainPresenterComponent(TrainPresenterModule trainPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(trainPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TrainPresenterModule trainPresenterModuleParam,
      final AppComponent appComponentParam) {
    // Each provider is created before any factory that takes it, because factories store the
    // reference passed in. For example, the presenter factory on the last line needs all five of
    // its providers already assigned.
    this.viewProvider = TrainPresenterModule_ProvideContractView$app_releaseFactory.create(trainPresenterModuleParam);

    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);

    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);

    // Both repositories are built from the same ServiceManager provider, which reads the
    // AppComponent each time it is asked.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);

    // The search-history store is built from the Application provider, not from ServiceManager.
    this.searchHistoryBeanGreenDaoImplProvider = SearchHistoryBeanGreenDaoImpl_Factory.create(applicationProvider);

    // DoubleCheck caches the first presenter. Because of that, the view, both repositories and the
    // search-history store are each resolved only once per component, during that first creation.
    this.trainListPresenterProvider = DoubleCheck.provider(TrainListPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, searchHistoryBeanGreenDaoImplProvider));
  }

  @Override
  public void inject(TrainListFragment trainListFragment) {
    injectTrainListFragment(trainListFragment);
  }

  @CanIgnoreReturnValue
  private TrainListFragment injectTrainListFragment(TrainListFragment instance) {
    // The fragment's field injector writes the shared presenter straight into its field.
    TrainListFragment_MembersInjector.injectMTrainListPresenter(instance, trainListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TrainPresenterModule trainPresenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder trainPresenterModule(TrainPresenterModule trainPresenterModule) {
      // A null module is rejected in the same way, before build() is reached.
      this.trainPresenterModule = Preconditions.checkNotNull(trainPresenterModule);
      return this;
    }

    public TrainPresenterComponent build() {
      // The module is checked first, then the AppComponent. If either was never set, build()
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(trainPresenterModule, TrainPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrainPresenterComponent(trainPresenterModule, appComponent);
    }
  }

  /**
   * This adapter calls AppComponent.Application() on every get() and throws NullPointerException
   * if the result is null.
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
   * The same pass-through for serviceManager(), with the same null check on each call.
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
