/*
 * Creates a chapter list presenter. The constructor receives the view, then the stored providers
 * fill in the fields inherited from the two base presenters and the presenter's own repository
 * field, base classes first. Each get returns a new presenter; the component wraps this factory in
 * DoubleCheck to keep a single one.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseChapterListPresenter_Factory implements Factory<OnlineCourseChapterListPresenter> {
  /**
   * Read once per get and passed to the constructor, while the other three providers are used for
   * field injection after construction.
   */
  private final Provider<OnlineCourseChapterListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public OnlineCourseChapterListPresenter_Factory(
      Provider<OnlineCourseChapterListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public OnlineCourseChapterListPresenter get() {
    OnlineCourseChapterListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs right after the application is set and before either repository is set, so
    // it can rely on the application but not on the repositories.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    OnlineCourseChapterListPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    return instance;
  }

  public static OnlineCourseChapterListPresenter_Factory create(
      Provider<OnlineCourseChapterListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseChapterListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Builds the presenter with only its view; the caller must still inject the remaining fields, as
   * get does.
   */
  public static OnlineCourseChapterListPresenter newInstance(OnlineCourseChapterListContract.View view) {
    return new OnlineCourseChapterListPresenter(view);
  }
}
