/*
 * Creates a joined-users list presenter: the view is passed to the constructor, then the
 * Application, a setup call, the dynamic repository and the knowledge repository are applied to
 * the new object in that order. The component wraps this factory in a memoizing provider, so get()
 * normally runs once per component. It repeats the steps of injectMembers in the presenter's
 * MembersInjector rather than calling it, and uses that class's static helper only for the
 * subclass field.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseJoinedUsersListPresenter_Factory
    implements Factory<OnlineCourseJoinedUsersListPresenter> {
  private final Provider<OnlineCourseJoinedUsersListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public OnlineCourseJoinedUsersListPresenter_Factory(
      Provider<OnlineCourseJoinedUsersListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public OnlineCourseJoinedUsersListPresenter get() {
    // Only the view goes through the constructor; everything else is assigned after construction,
    // so the constructor cannot rely on those fields.
    OnlineCourseJoinedUsersListPresenter instance =
        newOnlineCourseJoinedUsersListPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Runs after the Application is assigned but before either repository is injected, so anything
    // this setup step does on the presenter happens before those fields are filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    // Base-class members are supplied before the subclass's own field, following the class
    // hierarchy from the top down.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, dynamicRepositoryProvider.get());
    OnlineCourseJoinedUsersListPresenter_MembersInjector.injectKownledgeRepository(
        instance, kownledgeRepositoryProvider.get());
    return instance;
  }

  public static OnlineCourseJoinedUsersListPresenter_Factory create(
      Provider<OnlineCourseJoinedUsersListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseJoinedUsersListPresenter_Factory(
        viewProvider, applicationProvider, dynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Static entry point that builds a presenter from a view alone, with none of the members or the
   * setup step applied.
   */
  public static OnlineCourseJoinedUsersListPresenter newOnlineCourseJoinedUsersListPresenter(
      OnlineCourseJoinedUsersListContract.View view) {
    return new OnlineCourseJoinedUsersListPresenter(view);
  }
}
