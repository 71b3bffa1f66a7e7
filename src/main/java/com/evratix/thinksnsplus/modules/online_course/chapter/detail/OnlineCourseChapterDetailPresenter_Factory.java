/*
 * Builds OnlineCourseChapterDetailPresenter objects. The view provider feeds the constructor, and
 * the Application, BaseDynamicRepository and KownledgeRepository providers fill the members
 * afterwards. get returns a new instance every time, so any caching has to come from the caller.
 * DaggerOnlineCourseChapterDetailComponent gets a single presenter by wrapping this factory in
 * DoubleCheck. newInstance skips the member steps and returns a presenter with only its view.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseChapterDetailPresenter_Factory implements Factory<OnlineCourseChapterDetailPresenter> {
  /**
   * Each field holds the provider, not a value, so a value is drawn only when get runs.
   */
  private final Provider<OnlineCourseChapterDetailContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  /**
   * Stores the four providers as given, without checking them. A null provider fails only when get
   * first uses it.
   */
  public OnlineCourseChapterDetailPresenter_Factory(
      Provider<OnlineCourseChapterDetailContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public OnlineCourseChapterDetailPresenter get() {
    // Each call builds a new presenter and asks every provider once, in superclass-to-subclass
    // order, with the application set before injectSetup.
    OnlineCourseChapterDetailPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    OnlineCourseChapterDetailPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    return instance;
  }

  /**
   * Used by the chapter-detail component's initialize. The argument order must match the
   * constructor: view, application, base repository, then KownledgeRepository.
   */
  public static OnlineCourseChapterDetailPresenter_Factory create(
      Provider<OnlineCourseChapterDetailContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseChapterDetailPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Runs only the constructor. The caller must then set the application, run injectSetup and set
   * both repositories, in that order.
   */
  public static OnlineCourseChapterDetailPresenter newInstance(
      OnlineCourseChapterDetailContract.View view) {
    return new OnlineCourseChapterDetailPresenter(view);
  }
}
