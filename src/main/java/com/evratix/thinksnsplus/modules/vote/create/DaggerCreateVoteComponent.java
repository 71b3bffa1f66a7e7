/*
 * Wires CreateVoteActivity. A Builder collects a CreateVoteModule and an AppComponent, and build()
 * refuses to finish while either is unset. Each inject() call builds a new CreateVotePresenter and
 * stores it as the activity's presenter. The presenter gets its view from the module, then the
 * Application from the app component, then its setup hook, then a new BaseDynamicRepository over
 * the app component's service manager.
 */
package com.evratix.thinksnsplus.modules.vote.create;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCreateVoteComponent implements CreateVoteComponent {
  private final CreateVoteModule createVoteModule;

  private final AppComponent appComponent;

  private DaggerCreateVoteComponent(CreateVoteModule createVoteModuleParam, AppComponent appComponentParam) {
    this.createVoteModule = createVoteModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreateVotePresenter createVotePresenter() {
    // checkNotNullFromProvides throws if the module's provideView() returns null, so a null view
    // never reaches the presenter.
    CreateVotePresenter instance = new CreateVotePresenter(Preconditions.checkNotNullFromProvides(createVoteModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // A new repository is built for every presenter, so two injected activities do not share one.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(CreateVoteActivity activity) {
    injectCreateVoteActivity(activity);
  }

  /**
   * Returns the activity so calls can be chained, but callers such as inject() may drop the
   * result.
   */
  @CanIgnoreReturnValue
  private CreateVoteActivity injectCreateVoteActivity(CreateVoteActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, createVotePresenter());
    return instance;
  }

  public static final class Builder {
    private CreateVoteModule createVoteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder createVoteModule(CreateVoteModule createVoteModule) {
      // A null argument is rejected as soon as it is passed, not later in build().
      this.createVoteModule = Preconditions.checkNotNull(createVoteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreateVoteComponent build() {
      // Each check throws when its setter was never called, so a missing module or app component
      // fails here and not during injection.
      Preconditions.checkBuilderRequirement(createVoteModule, CreateVoteModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateVoteComponent(createVoteModule, appComponent);
    }
  }
}
