/*
 * Connects a vote-record detail list fragment to its presenter through Dagger. The Builder needs a
 * VoteRecordDetailPresenterModule and an AppComponent. The constructor builds the providers: the
 * view comes from the module, Application and ServiceManager are fetched through AppComponent, a
 * BaseDynamicRepository is built over the ServiceManager, and the presenter is built from view,
 * application and repository. inject() stores the presenter in the fragment. Because the presenter
 * provider is DoubleCheck-wrapped, one component instance always hands out the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail;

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
public final class DaggerVoteRecordDetailPresenterComponent implements VoteRecordDetailPresenterComponent {
  private Provider<VoteRecordDetailListContract.View> contractViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * This provider is not memoized here. Repository sharing across get() calls is left to
   * BaseDynamicRepository_Factory.
   */
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * DoubleCheck creates the presenter lazily on the first get(). After that, every caller on any
   * thread receives that same instance until the component is discarded.
   */
  private Provider<VoteRecordDetailListPresenter> voteRecordDetailListPresenterProvider;

  private DaggerVoteRecordDetailPresenterComponent(
      VoteRecordDetailPresenterModule presenterModule, AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is significant. Each factory keeps the provider fields passed at creation, so a
   * provider must be assigned before any line that passes it. Otherwise a null is captured, and
   * the failure only appears when the presenter is built.
   */
  private void initialize(
      final VoteRecordDetailPresenterModule presenterModule, final AppComponent appComponent) {

    this.contractViewProvider =
        VoteRecordDetailPresenterModule_ProvideContractView$app_releaseFactory
            .create(
                presenterModule);

    // Stores appComponent only. Application() is called lazily, when a presenter is first built.
    this.applicationProvider =
        new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);

    this.serviceManagerProvider =
        new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.voteRecordDetailListPresenterProvider =
        DoubleCheck.provider(
            VoteRecordDetailListPresenter_Factory.create(
                contractViewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(VoteRecordDetailListFragment fragment) {
    injectVoteRecordDetailListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private VoteRecordDetailListFragment injectVoteRecordDetailListFragment(VoteRecordDetailListFragment instance) {
    // The first inject call triggers construction of the presenter, which calls provideView(),
    // Application() and serviceManager(). Later calls reuse the memoized presenter.
    VoteRecordDetailListFragment_MembersInjector.injectPresenter(
        instance, voteRecordDetailListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VoteRecordDetailPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public VoteRecordDetailPresenterComponent build() {
      // Throws IllegalStateException if the module or AppComponent setter was not called, so
      // build() cannot return a component missing either dependency.
      Preconditions.checkBuilderRequirement(presenterModule, VoteRecordDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVoteRecordDetailPresenterComponent(presenterModule, appComponent);
    }

    public Builder voteRecordDetailPresenterModule(VoteRecordDetailPresenterModule presenterModule) {
      // Passing null throws NullPointerException right away, keeping the error close to the faulty
      // call.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application
      implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from AppComponent.Application() becomes a NullPointerException here instead of
      // reaching the presenter's fields.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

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
}
