/*
 * Builds a fresh JoinedUserListPresenter on each inject, wired to the view from
 * JoinedUserPresenterModule and to services from AppComponent. The builder needs both inputs
 * before build succeeds.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Injecting builds the list's presenter, which makes itself the fragment's presenter.
 */
@DaggerGenerated
public final class DaggerJoinedUserListComponent implements JoinedUserListComponent {
  private final JoinedUserPresenterModule joinedUserPresenterModule;

  private final AppComponent appComponent;

  private DaggerJoinedUserListComponent(JoinedUserPresenterModule joinedUserPresenterModuleParam,
      AppComponent appComponentParam) {
    this.joinedUserPresenterModule = joinedUserPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(JoinedUserListFragment joinedUserListFragment) {
    // The presenter is held by nothing here, so its link to the fragment goes through the view the
    // module supplies.
    JoinedUserListPresenter instance = new JoinedUserListPresenter(joinedUserPresenterModule.provideJoinedUserContractView());
    // Members are filled in a fixed order: the Application first, then the setup call, then the
    // dynamic repository, and finally the circle repository set directly on its field.
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // Each repository gets its ServiceManager fetched separately, and checkNotNullFromComponent
    // throws if AppComponent returns null.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    instance.baseCircleRepository = new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static final class Builder {
    private JoinedUserPresenterModule joinedUserPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder joinedUserPresenterModule(JoinedUserPresenterModule joinedUserPresenterModule) {
      this.joinedUserPresenterModule = Preconditions.checkNotNull(joinedUserPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws if either the module or AppComponent was not set; the setters reject null
     * straight away.
     */
    public JoinedUserListComponent build() {
      Preconditions.checkBuilderRequirement(joinedUserPresenterModule, JoinedUserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerJoinedUserListComponent(joinedUserPresenterModule, appComponent);
    }
  }
}
