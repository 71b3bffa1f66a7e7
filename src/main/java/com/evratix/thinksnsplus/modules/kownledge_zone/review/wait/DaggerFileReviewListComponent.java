/*
 * Injects FileReviewListFragment with a new FileReviewListPresenter each time inject is called, so
 * repeated calls never share a presenter. The view comes from FileReviewPresenterModule, and the
 * application and service manager come from AppComponent. The Builder demands both before
 * building. Each presenter owns a separate BaseDynamicRepository and ActivitiesRepository.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerFileReviewListComponent implements FileReviewListComponent {
  private final AppComponent appComponent;

  private final FileReviewPresenterModule fileReviewPresenterModule;

  private DaggerFileReviewListComponent(FileReviewPresenterModule fileReviewPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.fileReviewPresenterModule = fileReviewPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the view is known when the constructor runs. The application, setup, dynamic repository
   * and activities repository follow in that order, so none of them can be used during
   * construction.
   */
  private FileReviewListPresenter createPresenter() {
    FileReviewListPresenter instance = new FileReviewListPresenter(
        Preconditions.checkNotNullFromProvides(fileReviewPresenterModule.provideContractView$app_release()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // A fresh activities repository over the AppComponent's service manager; a null from the
    // AppComponent throws.
    instance.mActivitiesRepository = new ActivitiesRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  private FileReviewListFragment injectFragment(FileReviewListFragment instance) {
    // Replaces any presenter the fragment already held.
    instance.mFileReviewListPresenter = createPresenter();
    return instance;
  }

  @Override
  public void inject(FileReviewListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private FileReviewPresenterModule fileReviewPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fileReviewPresenterModule(FileReviewPresenterModule fileReviewPresenterModule) {
      this.fileReviewPresenterModule = Preconditions.checkNotNull(fileReviewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FileReviewListComponent build() {
      // Either missing dependency makes build throw; null was already refused by the setters.
      Preconditions.checkBuilderRequirement(fileReviewPresenterModule, FileReviewPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFileReviewListComponent(fileReviewPresenterModule, appComponent);
    }
  }
}
