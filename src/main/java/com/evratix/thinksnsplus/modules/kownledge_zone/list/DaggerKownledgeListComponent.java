/*
 * Injects KownledgeZoneListFragment with a newly built KownledgeZoneListPresenter on every inject
 * call; nothing is kept between calls. The presenter takes its view from
 * KownlegeZonePresenterModule and its application and service manager from AppComponent, and the
 * Builder requires both. Each presenter gets its own BaseDynamicRepository and UpLoadRepository.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerKownledgeListComponent implements KownledgeListComponent {
  private final AppComponent appComponent;

  private final KownlegeZonePresenterModule kownlegeZonePresenterModule;

  private DaggerKownledgeListComponent(KownlegeZonePresenterModule kownlegeZonePresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.kownlegeZonePresenterModule = kownlegeZonePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view goes to the constructor first. The application, setup, dynamic repository and upload
   * repository are set afterwards, in that order, so the constructor cannot use them.
   */
  private KownledgeZoneListPresenter createPresenter() {
    KownledgeZoneListPresenter instance = new KownledgeZoneListPresenter(
        Preconditions.checkNotNullFromProvides(kownlegeZonePresenterModule.provideContractView$app_release()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // A new upload repository each time, built on the service manager the AppComponent returns; a
    // null from the AppComponent throws here.
    instance.mUpLoadRepository = new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  private KownledgeZoneListFragment injectFragment(KownledgeZoneListFragment instance) {
    // The fragment field holds the latest presenter; injecting again replaces it with a new one.
    instance.mActivitiesListPresenter = createPresenter();
    return instance;
  }

  @Override
  public void inject(KownledgeZoneListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private KownlegeZonePresenterModule kownlegeZonePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder kownlegeZonePresenterModule(KownlegeZonePresenterModule kownlegeZonePresenterModule) {
      this.kownlegeZonePresenterModule = Preconditions.checkNotNull(kownlegeZonePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public KownledgeListComponent build() {
      // Throws when either setter was skipped; the setters already reject null.
      Preconditions.checkBuilderRequirement(kownlegeZonePresenterModule, KownlegeZonePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKownledgeListComponent(kownlegeZonePresenterModule, appComponent);
    }
  }
}
