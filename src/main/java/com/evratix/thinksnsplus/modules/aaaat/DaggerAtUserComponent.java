/*
 * Builds AtUserComponent. Its Builder takes a FingerHeartChooseUserModule and the AppComponent,
 * and build fails if either is missing. Each inject call creates a FingerHeartChooseUserPresenter
 * from the module's view and gives it the Application. It then runs the presenter's setup
 * injection and gives it a new BaseDynamicRepository over the AppComponent's ServiceManager.
 * Finally it sets the presenter on the activity.
 */
package com.evratix.thinksnsplus.modules.aaaat;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserModule;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAtUserComponent implements AtUserComponent {
  private final FingerHeartChooseUserModule fingerHeartChooseUserModule;

  private final AppComponent appComponent;

  private DaggerAtUserComponent(FingerHeartChooseUserModule fingerHeartChooseUserModuleParam, AppComponent appComponentParam) {
    this.fingerHeartChooseUserModule = fingerHeartChooseUserModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call returns a fresh presenter and a fresh repository.
   */
  private FingerHeartChooseUserPresenter fingerHeartChooseUserPresenter() {
    // checkNotNullFromProvides throws if the module's provideView returns null.
    FingerHeartChooseUserPresenter instance = new FingerHeartChooseUserPresenter(Preconditions.checkNotNullFromProvides(fingerHeartChooseUserModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(AtUserActivity activity) {
    // Only the presenter is set on the activity; no other member is injected here.
    BaseActivity_MembersInjector.injectPresenter(activity, fingerHeartChooseUserPresenter());
  }

  public static final class Builder {
    private FingerHeartChooseUserModule fingerHeartChooseUserModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fingerHeartChooseUserModule(FingerHeartChooseUserModule fingerHeartChooseUserModule) {
      // A null argument fails here, at the setter, rather than later at build.
      this.fingerHeartChooseUserModule = Preconditions.checkNotNull(fingerHeartChooseUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AtUserComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a required piece was never set.
      Preconditions.checkBuilderRequirement(fingerHeartChooseUserModule, FingerHeartChooseUserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAtUserComponent(fingerHeartChooseUserModule, appComponent);
    }
  }
}
