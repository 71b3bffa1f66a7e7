/*
 * Wires a ForwardVoteActivity to a new ForwardVotePresenter. The builder takes a
 * ForwardVoteModule, which supplies the view, and an AppComponent, which supplies the Application
 * and the service manager. inject() then creates the presenter, fills its base fields and sets it
 * on the activity. Nothing is cached, so each inject() call yields a new presenter and a new
 * BaseDynamicRepository.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerForwardVoteComponent implements ForwardVoteComponent {
  private final ForwardVoteModule forwardVoteModule;

  private final AppComponent appComponent;

  private DaggerForwardVoteComponent(ForwardVoteModule forwardVoteModuleParam,
      AppComponent appComponentParam) {
    this.forwardVoteModule = forwardVoteModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ForwardVoteActivity activity) {
    injectActivity(activity);
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    // Builds a fresh repository on each call; checkNotNullFromComponent fails if appComponent
    // returns a null service manager.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private ForwardVotePresenter providePresenter() {
    // The view comes straight from the module's provideView and is rejected if null, before any
    // field is injected.
    ForwardVotePresenter instance = ForwardVotePresenter_Factory.newInstance(ForwardVoteModule_ProvideContractView$app_releaseFactory.proxyProvideContractView(forwardVoteModule));
    injectForwardVotePresenter(instance);
    return instance;
  }

  @CanIgnoreReturnValue
  private ForwardVoteActivity injectActivity(ForwardVoteActivity instance) {
    // The presenter is fully injected inside providePresenter before it is handed to the activity.
    BaseActivity_MembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ForwardVotePresenter injectForwardVotePresenter(ForwardVotePresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createBaseDynamicRepository());
    return instance;
  }

  public static final class Builder {
    private ForwardVoteModule forwardVoteModule;

    private AppComponent appComponent;

    public Builder forwardVoteModule(ForwardVoteModule module) {
      // Null arguments are rejected at once rather than at build time.
      this.forwardVoteModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ForwardVoteComponent build() {
      // build fails if either setter was never called, so both are required.
      Preconditions.checkBuilderRequirement(forwardVoteModule, ForwardVoteModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForwardVoteComponent(forwardVoteModule, appComponent);
    }

    private Builder() {
    }
  }
}
