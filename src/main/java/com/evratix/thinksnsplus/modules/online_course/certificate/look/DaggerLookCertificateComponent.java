/*
 * Creates a LookCertificatePresenter for each LookCertificateActivity it injects. The builder
 * collects a LookCertificateModule and an AppComponent. inject asks the module's static provider
 * for the NormalContract.View, passes it to the presenter's constructor, then sets the
 * application, runs injectSetup, and sets a BaseDynamicRepository and an ActivitiesRepository. No
 * value is kept between calls, so each inject builds a separate presenter with its own two
 * repositories.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerLookCertificateComponent implements LookCertificateComponent {
  /**
   * Read on every inject, never at build time. A null Application or ServiceManager from it fails
   * with a NullPointerException only when inject runs.
   */
  private final AppComponent appComponent;

  private final LookCertificateModule lookCertificateModule;

  private DaggerLookCertificateComponent(LookCertificateModule lookCertificateModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.lookCertificateModule = lookCertificateModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks serviceManager() again and wraps the result in a new ActivitiesRepository.
   */
  private ActivitiesRepository createActivitiesRepository() {
    return new ActivitiesRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  /**
   * Uses the static provideContractView, so no factory object is made, and a null view from the
   * module fails here before the constructor runs.
   */
  private LookCertificatePresenter createPresenter() {
    return injectPresenter(LookCertificatePresenter_Factory.newInstance(LookCertificateModule_ProvideContractView$app_releaseFactory.provideContractView(lookCertificateModule)));
  }

  /**
   * The application goes in before injectSetup, and the subclass field ActivitiesRepository goes
   * in last. The steps match LookCertificatePresenter_MembersInjector, so every path fills the
   * presenter the same way.
   */
  @CanIgnoreReturnValue
  private LookCertificatePresenter injectPresenter(LookCertificatePresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createBaseDynamicRepository());
    LookCertificatePresenter_MembersInjector.injectActivitiesRepository(instance, createActivitiesRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private LookCertificateActivity injectActivity(LookCertificateActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Replaces the activity's presenter with a newly built one on each call, including repeat calls
   * for the same activity.
   */
  @Override
  public void inject(LookCertificateActivity activity) {
    injectActivity(activity);
  }

  /**
   * Setters throw NullPointerException on null. build throws IllegalStateException when a setter
   * was skipped. Calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    private LookCertificateModule lookCertificateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder lookCertificateModule(LookCertificateModule lookCertificateModule) {
      this.lookCertificateModule = Preconditions.checkNotNull(lookCertificateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, so if both parts are missing, the error names
     * LookCertificateModule.
     */
    public LookCertificateComponent build() {
      Preconditions.checkBuilderRequirement(lookCertificateModule, LookCertificateModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLookCertificateComponent(lookCertificateModule, appComponent);
    }
  }
}
