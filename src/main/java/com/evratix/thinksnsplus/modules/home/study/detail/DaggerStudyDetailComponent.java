/*
 * Builds a new StudyDetailPresenter for each StudyDetailFragment it injects, using the module's
 * view and services read from the AppComponent. The Builder rejects null at each setter and
 * refuses to build while either dependency is missing. The component keeps both and reads from
 * them again on every inject call. Nothing is cached, so injecting twice yields two presenters,
 * each with its own pair of repositories.
 */
package com.evratix.thinksnsplus.modules.home.study.detail;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerStudyDetailComponent implements StudyDetailComponent {
  private final AppComponent appComponent;
  private final StudyDetailModule studyDetailModule;

  private DaggerStudyDetailComponent(StudyDetailModule studyDetailModuleParam,
      AppComponent appComponentParam) {
    this.studyDetailModule = studyDetailModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(StudyDetailFragment fragment) {
    // Overwrites the fragment's presenter field with a newly built presenter.
    fragment.mStudyDetailPresenter = studyDetailPresenter();
  }

  @CanIgnoreReturnValue
  private StudyDetailPresenter studyDetailPresenter() {
    // The module's view goes to the constructor, and the application, setup, dynamic repository
    // and knowledge repository are set only afterwards, in that order, so the constructor cannot
    // rely on any of them.
    StudyDetailPresenter instance = new StudyDetailPresenter(
        Preconditions.checkNotNullFromProvides(studyDetailModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Each repository is a new instance built on the service manager that the AppComponent
    // returns; a null from the AppComponent throws here.
    instance.kownledgeRepository = new KownledgeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private StudyDetailModule studyDetailModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder studyDetailModule(StudyDetailModule studyDetailModule) {
      this.studyDetailModule = Preconditions.checkNotNull(studyDetailModule);
      return this;
    }

    public StudyDetailComponent build() {
      // Both checks throw if the matching setter was never called; the setters already reject
      // null.
      Preconditions.checkBuilderRequirement(studyDetailModule, StudyDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStudyDetailComponent(studyDetailModule, appComponent);
    }
  }
}
