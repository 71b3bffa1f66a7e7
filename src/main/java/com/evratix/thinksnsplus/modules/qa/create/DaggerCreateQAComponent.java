/*
 * Wires CreateQAActivity by building its presenter and handing it over through BaseActivity's
 * presenter injector. The component keeps the presenter module and the AppComponent given to its
 * Builder. Each inject call builds a new presenter plus a new BaseDynamicRepository and
 * QARepository, because nothing here caches. Values read from AppComponent pass through
 * checkNotNullFromComponent, so a null from it stops injection with a NullPointerException instead
 * of leaving a field empty.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCreateQAComponent implements CreateQAComponent {
  private final CreateQAPresenterModule createQAPresenterModule;

  private final AppComponent appComponent;

  private DaggerCreateQAComponent(CreateQAPresenterModule createQAPresenterModuleParam,
      AppComponent appComponentParam) {
    // Both fields are set once, from a Builder that has already rejected null and missing values,
    // so the other methods read them without checks.
    this.createQAPresenterModule = createQAPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CreateQAActivity createQAActivity) {
    injectCreateQAActivity(createQAActivity);
  }

  @CanIgnoreReturnValue
  private CreateQAPresenter injectCreateQAPresenter(CreateQAPresenter instance) {
    // The application goes first and injectSetup right after, matching
    // CreateQAPresenter_MembersInjector. The two repository fields are filled only after that.
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, provideBaseDynamicRepository());
    CreateQAPresenter_MembersInjector.injectQARepository(instance, provideQARepository());
    return instance;
  }

  private BaseDynamicRepository provideBaseDynamicRepository() {
    // The repository takes the service manager through its constructor and is rebuilt on every
    // call.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  @CanIgnoreReturnValue
  private QARepository injectQARepository(QARepository instance) {
    QARepository_MembersInjector.injectQAClient(instance, Preconditions.checkNotNullFromComponent(appComponent.qaclient()));
    return instance;
  }

  private QARepository provideQARepository() {
    return injectQARepository(QARepository_Factory.newInstance());
  }

  private CreateQAPresenter getCreateQAPresenter() {
    // Gets the view from the module's provide method, constructs the presenter with it, and then
    // field-injects the result. Each call yields a separate presenter.
    return injectCreateQAPresenter(CreateQAPresenter_Factory.newInstance(CreateQAPresenterModule_ProvideContractView$app_releaseFactory.provideContractView$app_release(createQAPresenterModule)));
  }

  @CanIgnoreReturnValue
  private CreateQAActivity injectCreateQAActivity(CreateQAActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getCreateQAPresenter());
    return instance;
  }

  public static final class Builder {
    private CreateQAPresenterModule createQAPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder createQAPresenterModule(CreateQAPresenterModule createQAPresenterModule) {
      this.createQAPresenterModule = Preconditions.checkNotNull(createQAPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails if either setter was never called. The setters already reject null, so past these
     * checks both values are non-null.
     */
    public CreateQAComponent build() {
      Preconditions.checkBuilderRequirement(createQAPresenterModule, CreateQAPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateQAComponent(createQAPresenterModule, appComponent);
    }
  }
}
