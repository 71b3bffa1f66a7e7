/*
 * Builds a CircleReviewUserListFragment's presenter with Dagger and injects it into the fragment.
 * The view comes from the presenter module, and the application and service manager come from the
 * parent AppComponent. Each inject call builds a whole new presenter graph, because nothing here
 * is cached. That includes a fresh BaseDynamicRepository and BaseCircleRepository, both wrapping
 * the same serviceManager. A component can only be obtained through Builder, which demands both
 * the module and the AppComponent.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCircleReviewUserComponent implements CircleReviewUserComponent {
  /**
   * Kept only so that every presenter built later can ask it for the contract view. It is never
   * replaced after construction.
   */
  private final CircleReviewUserPresenterModule presenterModule;

  private final AppComponent appComponent;

  private DaggerCircleReviewUserComponent(CircleReviewUserPresenterModule presenterModuleParam, AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * Returns a new repository on every call, so two injected fragments never share one. Throws
   * NullPointerException if appComponent hands back a null serviceManager.
   */
  private BaseCircleRepository createCircleRepository() {
    return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseDynamicRepository createDynamicRepository() {
      return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CircleReviewUserListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Sets the fragment's presenter field to a freshly built presenter. Injecting the same fragment
   * twice replaces its presenter with a second, separate instance.
   */
  @CanIgnoreReturnValue
  private CircleReviewUserListFragment injectFragment(CircleReviewUserListFragment instance) {
    CircleReviewUserListFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Constructs the presenter with the module-provided view first, then fills its remaining
   * members. The view is a constructor argument, so it exists before any injected field is set.
   */
  private CircleReviewUserPresenter createPresenter() {
    return injectPresenter(
        CircleReviewUserPresenter_Factory.newInstance(CircleReviewUserPresenterModule_ProvideJoinedUserContractViewFactory.provideJoinedUserContractView(presenterModule)));
  }

  /**
   * The order is application, then the setup step, then the dynamic repository, then the circle
   * repository. The setup step runs before either repository is assigned. A null application from
   * appComponent throws before any later step runs.
   */
  @CanIgnoreReturnValue
  private CircleReviewUserPresenter injectPresenter(CircleReviewUserPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createDynamicRepository());
    CircleReviewUserPresenter_MembersInjector.injectBaseCircleRepository(instance, createCircleRepository());
    return instance;
  }

  public static final class Builder {
    private CircleReviewUserPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if either setter was never called. The setters themselves
     * reject null with NullPointerException.
     */
    public CircleReviewUserComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, CircleReviewUserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleReviewUserComponent(presenterModule, appComponent);
    }

    public Builder presenterModule(CircleReviewUserPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
