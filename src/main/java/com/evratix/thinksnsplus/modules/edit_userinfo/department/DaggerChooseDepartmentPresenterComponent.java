/*
 * Wires ChooseDepartmentListActivity to a ChooseDepartmentListPresenter. The presenter is built
 * from the module's view plus the Application and service manager taken from AppComponent. The
 * Builder collects both dependencies, and build() refuses to run if either is missing. The
 * constructor only wraps a factory method in a provider. Each inject call pulls the presenter from
 * that provider and stores it in the activity.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The presenter is FragmentScoped: one per component, built on first use.
 */
@DaggerGenerated
public final class DaggerChooseDepartmentPresenterComponent implements ChooseDepartmentPresenterComponent {
  private final AppComponent appComponent;
  private final ChooseDepartmentPresenterModule chooseDepartmentPresenterModule;
  private final Provider<ChooseDepartmentListPresenter> chooseDepartmentListPresenterProvider;

  private DaggerChooseDepartmentPresenterComponent(ChooseDepartmentPresenterModule chooseDepartmentPresenterModuleParam,
      AppComponent appComponentParam) {
    this.chooseDepartmentPresenterModule = chooseDepartmentPresenterModuleParam;
    this.appComponent = appComponentParam;
    // DoubleCheck memoises the factory with locking. Nothing is built here; the first get() builds
    // the presenter, and later calls return the same instance.
    this.chooseDepartmentListPresenterProvider = DoubleCheck.provider((Provider<ChooseDepartmentListPresenter>) this::newChooseDepartmentListPresenter);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The view goes to the constructor, then the Application is injected before
   * injectSetup runs, and the repository comes last. Each creation makes its own
   * BaseDynamicRepository over the service manager. checkNotNullFromProvides throws if provideView
   * returns null.
   */
  private ChooseDepartmentListPresenter newChooseDepartmentListPresenter() {
    ChooseDepartmentListPresenter instance = new ChooseDepartmentListPresenter(
        Preconditions.checkNotNullFromProvides(chooseDepartmentPresenterModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(ChooseDepartmentListActivity activity) {
    // The presenter is the only thing set on the activity. Injecting twice through the same
    // component hands over the same presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, chooseDepartmentListPresenterProvider.get());
  }

  public static final class Builder {
    private ChooseDepartmentPresenterModule chooseDepartmentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseDepartmentPresenterModule(ChooseDepartmentPresenterModule chooseDepartmentPresenterModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.chooseDepartmentPresenterModule = Preconditions.checkNotNull(chooseDepartmentPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when either setter was never called, so
     * an incomplete builder produces no component.
     */
    public ChooseDepartmentPresenterComponent build() {
      Preconditions.checkBuilderRequirement(chooseDepartmentPresenterModule, ChooseDepartmentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseDepartmentPresenterComponent(chooseDepartmentPresenterModule, appComponent);
    }
  }
}
