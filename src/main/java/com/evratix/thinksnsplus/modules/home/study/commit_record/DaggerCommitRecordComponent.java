/*
 * Gives a CommitRecordActivity a fully injected CommitRecordPresenter. Shared objects come from an
 * AppComponent and the view from a CommitRecordPresenterModule. A caller supplies both through
 * Builder and then calls inject. Each call makes a new presenter around the module's view, sets
 * the Application, runs setup, and gives it three fresh repositories built from the AppComponent's
 * service manager. The presenter is stored through BaseActivity_MembersInjector, so it lands in a
 * field defined at the BaseActivity level. Nothing is cached, so each inject call yields separate
 * presenter and repository objects.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCommitRecordComponent implements CommitRecordComponent {
  private final AppComponent appComponent;
  private final CommitRecordPresenterModule commitRecordPresenterModule;

  private DaggerCommitRecordComponent(CommitRecordPresenterModule commitRecordPresenterModuleParam,
      AppComponent appComponentParam) {
        this.commitRecordPresenterModule = commitRecordPresenterModuleParam;
        this.appComponent = appComponentParam;
      }

  public static Builder builder() {
      return new Builder();
      }

  @Override
  public void inject(CommitRecordActivity commitRecordActivity) {
    injectCommitRecordActivity(commitRecordActivity);
  }

  @CanIgnoreReturnValue
  private CommitRecordPresenter injectCommitRecordPresenter(CommitRecordPresenter instance) {
    // A null Application from the AppComponent fails here with NullPointerException, before setup
    // runs.
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Setup is called only after the Application field is filled and before any repository is set.
    BasePresenter_MembersInjector.injectSetup(instance);
    // The AppBasePresenter field is set before the two CommitRecordPresenter fields, keeping
    // superclass-first order.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepository());
    CommitRecordPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepository());
    CommitRecordPresenter_MembersInjector.injectMUpLoadRepository(instance, upLoadRepository());
    return instance;
  }

  /**
   * Every call builds a new repository from the AppComponent's service manager and rejects a null
   * manager; the next two helpers work the same way.
   */
  private BaseDynamicRepository baseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private KownledgeRepository kownledgeRepository() {
    return new KownledgeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  /**
   * The upload repository uses the same service manager source as the other two and is also new on
   * each call.
   */
  private UpLoadRepository upLoadRepository() {
    return new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private CommitRecordPresenter commitRecordPresenter() {
    // The view is checked for null and passed to the constructor, and then the members are
    // injected into the new presenter.
    return injectCommitRecordPresenter(CommitRecordPresenter_Factory.newInstance(CommitRecordPresenterModule_ProvideFeedBackContractViewFactory.proxyProvideFeedBackContractView(commitRecordPresenterModule)));
  }

  @CanIgnoreReturnValue
  private CommitRecordActivity injectCommitRecordActivity(CommitRecordActivity instance) {
    // The presenter is assigned through the BaseActivity injector, so no field declared in
    // CommitRecordActivity itself is set here.
    BaseActivity_MembersInjector.injectPresenter(instance, commitRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommitRecordPresenterModule commitRecordPresenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected right away with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the AppComponent is missing; the two
     * setters can be called in any order before this.
     */
    public CommitRecordComponent build() {
      Preconditions.checkBuilderRequirement(commitRecordPresenterModule,
          CommitRecordPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommitRecordComponent(commitRecordPresenterModule,
          appComponent);
    }

    public Builder commitRecordPresenterModule(
        CommitRecordPresenterModule commitRecordPresenterModule) {
      // A null module fails here with NullPointerException, not later in build.
      this.commitRecordPresenterModule = Preconditions.checkNotNull(commitRecordPresenterModule);
      return this;
    }
  }
}
