/*
 * Builds and wires the object graph for the joined-users list screen. The builder collects a
 * presenter module and an AppComponent, initialize turns them into a chain of providers, and
 * inject hands the fragment its presenter. The Application and ServiceManager come from the
 * AppComponent through the two nested adapter classes. The ServiceManager feeds both repository
 * factories, and those, the module's view and the Application feed the presenter factory, whose
 * provider is memoized so that one component instance yields one presenter.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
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
public final class DaggerOnlineCourseJoinedUsersListComponent implements OnlineCourseJoinedUsersListComponent {
  /**
   * Each provider field is set once in initialize, before the constructor returns, and is only
   * read after that.
   */
  private Provider<OnlineCourseJoinedUsersListContract.View> listViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private Provider<OnlineCourseJoinedUsersListPresenter> onlineCourseJoinedUsersListPresenterProvider;

  private DaggerOnlineCourseJoinedUsersListComponent(
      OnlineCourseJoinedUsersPresenterModule presenterModule, AppComponent appComponent) {
    initialize(presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OnlineCourseJoinedUsersPresenterModule presenterModule, final AppComponent appComponent) {
    // The order of these assignments matters: each factory captures the provider fields passed to
    // it at that moment, so serviceManagerProvider must be set before the two repository factories
    // and all four inputs before the presenter factory, or a null provider would be captured.
    this.listViewProvider = OnlineCourseJoinedUsersPresenterModule_ProvideListViewFactory.create(presenterModule);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck memoizes the factory: the first get() builds the presenter and every later get()
    // on this component returns that same instance, so the module's view is read at most once.
    this.onlineCourseJoinedUsersListPresenterProvider =
        DoubleCheck.provider(
            OnlineCourseJoinedUsersListPresenter_Factory.create(
                listViewProvider,
                applicationProvider,
                baseDynamicRepositoryProvider,
                kownledgeRepositoryProvider));
  }

  @Override
  public void inject(OnlineCourseJoinedUsersListFragment fragment) {
    // Fragments injected through one component share one presenter, because the provider used
    // below is memoized.
    injectOnlineCourseJoinedUsersListFragment(fragment);
  }

  @CanIgnoreReturnValue
  private OnlineCourseJoinedUsersListFragment injectOnlineCourseJoinedUsersListFragment(
      OnlineCourseJoinedUsersListFragment instance) {
    // Assigns the presenter field through the static helper rather than a MembersInjector
    // instance; the fragment is returned only so the call can be chained, and callers may ignore
    // it.
    OnlineCourseJoinedUsersListFragment_MembersInjector.injectPresenter(
        instance, onlineCourseJoinedUsersListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnlineCourseJoinedUsersPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public OnlineCourseJoinedUsersListComponent build() {
      // Both inputs are mandatory: checkBuilderRequirement throws IllegalStateException naming the
      // missing class when its setter was never called.
      Preconditions.checkBuilderRequirement(presenterModule, OnlineCourseJoinedUsersPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineCourseJoinedUsersListComponent(presenterModule, appComponent);
    }

    public Builder onlineCourseJoinedUsersPresenterModule(OnlineCourseJoinedUsersPresenterModule presenterModule) {
      // Null is rejected here with a NullPointerException, so build only has to detect an unset
      // field; calling a setter again replaces the earlier value.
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
      // AppComponent is asked again on each get(); a null result throws NullPointerException
      // instead of flowing into the repositories.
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
      // Same adapter pattern for the Application, which the presenter receives through its
      // base-class injection.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
