/*
 * Dagger component that builds CourseScheduleListPresenter and places it in
 * CourseScheduleListFragment. The builder needs both the presenter module and the AppComponent,
 * and build fails when either is missing. Each inject call creates a new presenter for the
 * module's view. Its base fields are then filled from AppComponent, and it gets fresh repositories
 * and a fresh search-history store.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCourseScheduleComponent implements CourseScheduleComponent {
  private final AppComponent appComponent;

  private final CourseSchedulePresenterModule courseSchedulePresenterModule;

  private DaggerCourseScheduleComponent(CourseSchedulePresenterModule courseSchedulePresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.courseSchedulePresenterModule = courseSchedulePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per inject call, so each injected fragment gets its own presenter and repositories;
   * the component caches none of them.
   */
  private CourseScheduleListPresenter createPresenter() {
    CourseScheduleListPresenter instance = new CourseScheduleListPresenter(
        Preconditions.checkNotNullFromProvides(courseSchedulePresenterModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Both repositories are built anew from the same service manager.
    instance.mTrainRepository = new TrainRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    instance.mSearchHistoryBeanGreenDao = new SearchHistoryBeanGreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application()));
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseScheduleListFragment injectFragment(CourseScheduleListFragment instance) {
    // The fragment's presenter field is replaced on every inject call.
    instance.mOnlineCourseListPresenter = createPresenter();
    return instance;
  }

  @Override
  public void inject(CourseScheduleListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private CourseSchedulePresenterModule courseSchedulePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder courseSchedulePresenterModule(CourseSchedulePresenterModule courseSchedulePresenterModule) {
      // Null is rejected at once, so a missing value fails at the call that passes it.
      this.courseSchedulePresenterModule = Preconditions.checkNotNull(courseSchedulePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CourseScheduleComponent build() {
      // Throws, naming the missing module or component, before any injection can run.
      Preconditions.checkBuilderRequirement(courseSchedulePresenterModule, CourseSchedulePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseScheduleComponent(courseSchedulePresenterModule, appComponent);
    }
  }
}
