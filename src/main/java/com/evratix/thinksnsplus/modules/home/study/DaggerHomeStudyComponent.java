/*
 * Builds a HomeStudyFragment's presenter and hands it to the fragment, taking the Application and
 * service manager from an AppComponent and the view from a HomeStudyModule. A caller first uses
 * Builder to supply both, then calls inject. Each inject call makes a new HomeStudyPresenter
 * around the module's view. It sets the base-class fields first, then the presenter's own two
 * repositories, and stores the presenter in the fragment. Nothing is cached between calls, so
 * every presenter and every repository object is new each time.
 */
package com.evratix.thinksnsplus.modules.home.study;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHomeStudyComponent implements HomeStudyComponent {
  /**
   * Both fields are fixed at construction and read on every inject call, so later changes made
   * through the Builder do not reach an existing component.
   */
  private final AppComponent appComponent;
  private final HomeStudyModule homeStudyModule;

  private DaggerHomeStudyComponent(HomeStudyModule homeStudyModuleParam,
      AppComponent appComponentParam) {
        this.homeStudyModule = homeStudyModuleParam;
        this.appComponent = appComponentParam;
      }

  public static Builder builder() {
      return new Builder();
      }

  @Override
  public void inject(HomeStudyFragment homeStudyFragment) {
    injectHomeStudyFragment(homeStudyFragment);
  }

  @CanIgnoreReturnValue
  private HomeStudyPresenter injectHomeStudyPresenter(HomeStudyPresenter instance) {
    // The Application is set before injectSetup runs, so the setup call sees it; a null from the
    // AppComponent raises NullPointerException here.
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Runs the presenter's injected setup method after the Application field and before any
    // repository is set.
    BasePresenter_MembersInjector.injectSetup(instance);
    // The BaseDynamicRepository belongs to the AppBasePresenter level, so it is set before the
    // HomeStudyPresenter fields below.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepository());
    HomeStudyPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepository());
    HomeStudyPresenter_MembersInjector.injectMTrainRepository(instance, trainRepository());
    return instance;
  }

  /**
   * Each of the three repository helpers constructs a fresh object from the AppComponent's service
   * manager and rejects a null manager.
   */
  private BaseDynamicRepository baseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private KownledgeRepository kownledgeRepository() {
    return new KownledgeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private TrainRepository trainRepository() {
    return new TrainRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private HomeStudyPresenter homeStudyPresenter() {
    // The module's view is passed to the constructor first, and members are injected afterwards.
    return injectHomeStudyPresenter(HomeStudyPresenter_Factory.newInstance(HomeStudyModule_ProvideContractView$app_releaseFactory.proxyProvideContractView(homeStudyModule)));
  }

  @CanIgnoreReturnValue
  private HomeStudyFragment injectHomeStudyFragment(HomeStudyFragment instance) {
    // The fragment's presenter field is assigned directly, without going through a Provider.
    HomeStudyFragment_MembersInjector.injectMHomeStudyPresenter(instance, homeStudyPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HomeStudyModule homeStudyModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails here with NullPointerException instead of at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the AppComponent was never set; the
     * order of the setter calls does not matter.
     */
    public HomeStudyComponent build() {
      Preconditions.checkBuilderRequirement(homeStudyModule,
          HomeStudyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeStudyComponent(homeStudyModule,
          appComponent);
    }

    public Builder homeStudyModule(HomeStudyModule homeStudyModule) {
      this.homeStudyModule = Preconditions.checkNotNull(homeStudyModule);
      return this;
    }
  }
}
