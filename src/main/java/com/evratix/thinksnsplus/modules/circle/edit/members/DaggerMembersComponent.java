/*
 * Wires MembersListFragment's presenter from AppComponent and MembersPresenterModule. The Builder
 * takes both parts, rejecting nulls at once and a missing part at build. inject then assembles
 * MembersPresenter's factory from providers over those parts and asks it for the presenter.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Injecting builds the presenter, which makes itself the fragment's presenter.
 */
@DaggerGenerated
public final class DaggerMembersComponent implements MembersComponent {
  private final MembersPresenterModule membersPresenterModule;

  private final AppComponent appComponent;

  private DaggerMembersComponent(MembersPresenterModule membersPresenterModuleParam, AppComponent appComponentParam) {
    this.membersPresenterModule = membersPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MembersListFragment membersListFragment) {
    // One ServiceManager is fetched per injection and shared by both repositories;
    // checkNotNullFromComponent throws if AppComponent returns null.
    ServiceManager serviceManager = Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // Each supplier runs only when the factory asks for it, and each inject call creates a fresh
    // presenter and fresh repositories.
    MembersPresenter_Factory.create(
        membersPresenterModule::provideMembersContractView,
        () -> Preconditions.checkNotNullFromComponent(appComponent.Application()),
        () -> new BaseDynamicRepository(serviceManager),
        () -> new BaseCircleRepository(serviceManager)).get();
  }

  public static final class Builder {
    private MembersPresenterModule membersPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder membersPresenterModule(MembersPresenterModule membersPresenterModule) {
      this.membersPresenterModule = Preconditions.checkNotNull(membersPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MembersComponent build() {
      // Both checks throw IllegalStateException naming the part that was never set.
      Preconditions.checkBuilderRequirement(membersPresenterModule, MembersPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMembersComponent(membersPresenterModule, appComponent);
    }
  }
}
