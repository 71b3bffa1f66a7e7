/*
 * Wires a vote-record list fragment to its presenter using Dagger. The Builder collects a
 * VoteRecordPresenterModule and an AppComponent, and the constructor builds a provider chain once:
 * the view comes from the module, Application and ServiceManager are fetched through AppComponent,
 * a BaseDynamicRepository is built from the ServiceManager, and the presenter is built from all
 * three. inject() pulls the presenter from that chain and stores it in the fragment. The presenter
 * provider is wrapped in DoubleCheck, so every fragment injected through one component instance
 * receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record;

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
public final class DaggerVoteRecordPresenterComponent implements VoteRecordPresenterComponent {
  private Provider<VoteRecordListContract.View> contractViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * This provider is not wrapped in DoubleCheck here, so whether repeated get() calls share one
   * repository is decided by BaseDynamicRepository_Factory.
   */
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Memoized by DoubleCheck: the first get() builds the presenter, and every later call, from any
   * thread, returns that instance for the life of this component.
   */
  private Provider<VoteRecordListPresenter> voteRecordListPresenterProvider;

  private DaggerVoteRecordPresenterComponent(
      VoteRecordPresenterModule presenterModule, AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be created after the providers passed into it, because the factories keep
   * the references they receive. If the presenter line moved to the top, the still-null fields
   * would be captured, and get() would fail later with a NullPointerException.
   */
  private void initialize(
      final VoteRecordPresenterModule presenterModule, final AppComponent appComponent) {

    this.contractViewProvider =
        VoteRecordPresenterModule_ProvideContractView$app_releaseFactory.create(presenterModule);

    // The adapter only stores appComponent, so Application() is not called until a presenter is
    // actually built.
    this.applicationProvider =
        new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);

    this.serviceManagerProvider =
        new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.voteRecordListPresenterProvider =
        DoubleCheck.provider(
            VoteRecordListPresenter_Factory.create(
                contractViewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(VoteRecordListFragment fragment) {
    injectVoteRecordListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private VoteRecordListFragment injectVoteRecordListFragment(VoteRecordListFragment instance) {
    // The presenter is first created here on the first inject call. That cascades into
    // provideView(), Application(), serviceManager() and the repository factory.
    VoteRecordListFragment_MembersInjector.injectPresenter(
        instance, voteRecordListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VoteRecordPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public VoteRecordPresenterComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped, so a
      // half-configured component is never constructed.
      Preconditions.checkBuilderRequirement(presenterModule, VoteRecordPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVoteRecordPresenterComponent(presenterModule, appComponent);
    }

    public Builder voteRecordPresenterModule(VoteRecordPresenterModule presenterModule) {
      // A null module is rejected with NullPointerException at set time rather than later at
      // build.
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
      // If AppComponent hands back null, this throws NullPointerException instead of letting null
      // reach the presenter.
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
