/*
 * Builds the presenter for the finger heart list fragment and injects it. The builder must receive
 * both a module and an app component. initialize then chains providers in order: the module's
 * view, the application and service manager from the app component, a repository built from the
 * service manager, and finally the presenter. inject hands the fragment the presenter cached by
 * that chain.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list;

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
public final class DaggerMineFingerHeartPresenterComponent implements MineFingerHeartPresenterComponent {
  private Provider<MineFingerHeartListContract.View> provideViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<MineFingerHeartListPresenter> mineFingerHeartListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from earlier ones; the repository provider needs
   * serviceManagerProvider, and the presenter needs all three before it.
   */
  private void initialize(final MineFingerHeartModule builder, final AppComponent appComponentParam) {
    this.provideViewProvider = MineFingerHeartModule_ProvideContractView$app_releaseFactory.create(builder);
    // The adapter asks the app component for the Application on every get rather than storing it.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck.provider caches the first presenter it creates, so every fragment injected
    // through one component instance receives the same presenter.
    this.mineFingerHeartListPresenterProvider = DoubleCheck.provider(MineFingerHeartListPresenter_Factory.create(provideViewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @CanIgnoreReturnValue
  private MineFingerHeartListFragment injectMineFingerHeartListFragment(
      MineFingerHeartListFragment instance) {
    // The first injection is what triggers creation of the view, repository and presenter.
    MineFingerHeartListFragment_MembersInjector.injectPresenter(instance, mineFingerHeartListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineFingerHeartListFragment fragment) {
    injectMineFingerHeartListFragment(fragment);
  }

  public static final class Builder {
    private MineFingerHeartModule builder;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineFingerHeartModule(MineFingerHeartModule builder) {
      // A null module is rejected here, at the setter, instead of later inside build.
      this.builder = Preconditions.checkNotNull(builder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineFingerHeartPresenterComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the matching setter was never
      // called, so both setters are mandatory before build.
      Preconditions.checkBuilderRequirement(builder, MineFingerHeartModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineFingerHeartPresenterComponent(builder, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // checkNotNullFromComponent throws NullPointerException if the app component returns null,
      // failing at injection time.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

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

  /**
   * Private, so instances come only from Builder.build after both requirements have passed.
   */
  private DaggerMineFingerHeartPresenterComponent(MineFingerHeartModule builderParam,
      AppComponent appComponentParam) {
    initialize(builderParam, appComponentParam);
  }
}
