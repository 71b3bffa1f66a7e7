/*
 * Wires the online course list screen. The builder takes a presenter module and an AppComponent,
 * initialize chains providers from them, and inject gives the fragment its presenter. The
 * AppComponent supplies the Application and ServiceManager through the two nested adapters; the
 * ServiceManager feeds both repository factories, and the Application also feeds the search
 * history store factory. The presenter factory combines the module's view with these four
 * dependencies, and its provider is memoized, so one component yields one presenter.
 */
package com.evratix.thinksnsplus.modules.online_course.list;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOnlineCoursePresenterComponent implements OnlineCoursePresenterComponent {
  /**
   * All seven provider fields are assigned once in initialize, which the constructor runs before
   * any of them is read.
   */
  private Provider<OnlineCourseListContract.View> provideContract$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  private Provider<OnlineCourseListPresenter> onlineCourseListPresenterProvider;

  private DaggerOnlineCoursePresenterComponent(
      OnlineCoursePresenterModule presenterModule, AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OnlineCoursePresenterModule presenterModule, final AppComponent appComponent) {
    // Assignment order follows the data flow: applicationProvider must exist before the search
    // history factory and the presenter factory capture it, and serviceManagerProvider must exist
    // before both repository factories capture it.
    this.provideContract$app_releaseProvider =
        OnlineCoursePresenterModule_ProvideContractView$app_releaseFactory.create(
            presenterModule);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // Shares applicationProvider with the presenter, so the store and the presenter obtain the
    // Application from the same AppComponent.
    this.searchHistoryBeanGreenDaoProvider =
        SearchHistoryBeanGreenDaoImpl_Factory.create(applicationProvider);
    // Memoized: the first get() builds the presenter with its five inputs and later calls return
    // that instance, so the search history store and the repositories are requested only once
    // through this path.
    this.onlineCourseListPresenterProvider =
        DoubleCheck.provider(
            OnlineCourseListPresenter_Factory.create(
                provideContract$app_releaseProvider,
                applicationProvider,
                baseDynamicRepositoryProvider,
                kownledgeRepositoryProvider,
                searchHistoryBeanGreenDaoProvider));
  }

  @Override
  public void inject(OnlineCourseListFragment fragment) {
    // Reusing one component for several fragments hands all of them the same presenter.
    injectOnlineCourseListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private OnlineCourseListFragment injectOnlineCourseListFragment(OnlineCourseListFragment instance) {
    // Writes the field through the static helper; the returned fragment exists only for chaining
    // and may be ignored.
    OnlineCourseListFragment_MembersInjector.injectPresenter(
        instance, onlineCourseListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnlineCoursePresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public OnlineCoursePresenterComponent build() {
      // build throws IllegalStateException if either setter was never called; neither input has a
      // default.
      Preconditions.checkBuilderRequirement(presenterModule, OnlineCoursePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineCoursePresenterComponent(presenterModule, appComponent);
    }

    public Builder onlineCoursePresenterModule(OnlineCoursePresenterModule presenterModule) {
      // Null is refused immediately with a NullPointerException; a second call overwrites the
      // stored module.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // Calls AppComponent on every get() and throws NullPointerException if it hands back null.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same pattern for the Application, whose provider is used by both the presenter and the
      // search history store.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
