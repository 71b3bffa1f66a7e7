/*
 * Builds a ReportComponent from a ReportPresenterModule and an AppComponent and fills a
 * ReportActivity on inject. The presenter is created inline in inject. Besides the base
 * injections, it receives the service manager and the QA client directly in its fields.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Injecting builds the report presenter, which makes itself the fragment's presenter, and hands it to the activity.
 */
@DaggerGenerated
public final class DaggerReportComponent implements ReportComponent {
  private final ReportPresenterModule reportPresenterModule;

  private final AppComponent appComponent;

  private DaggerReportComponent(ReportPresenterModule reportPresenterModuleParam,
      AppComponent appComponentParam) {
    this.reportPresenterModule = reportPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReportActivity activity) {
    // The view handed to the presenter is whatever the module was built with, which ReportActivity
    // sets to its fragment.
    ReportPresenter instance = new ReportPresenter(reportPresenterModule.provideReportContractView());
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Setup runs only once the application field is filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // The service manager is requested from the app component a second time for this field.
    instance.mServiceManager = Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    instance.mQAClient = Preconditions.checkNotNullFromComponent(appComponent.qaclient());
    // Last step: the presenter is stored on the activity only after every field is set.
    BaseActivity_MembersInjector.injectPresenter(activity, instance);
  }

  public static final class Builder {
    private ReportPresenterModule reportPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder reportPresenterModule(ReportPresenterModule reportPresenterModule) {
      this.reportPresenterModule = Preconditions.checkNotNull(reportPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when either part was never supplied.
     */
    public ReportComponent build() {
      Preconditions.checkBuilderRequirement(reportPresenterModule, ReportPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReportComponent(reportPresenterModule, appComponent);
    }
  }
}
