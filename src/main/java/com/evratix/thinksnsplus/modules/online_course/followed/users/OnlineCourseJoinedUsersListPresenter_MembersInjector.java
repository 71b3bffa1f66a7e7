/*
 * Applies the members of an already constructed joined-users list presenter: the Application, then
 * a setup call, then the dynamic repository, then the knowledge repository. Unlike the factory, it
 * neither builds the presenter nor supplies its view, so it serves instances created elsewhere.
 * The static injectKownledgeRepository is also what the factory calls to set the subclass field.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseJoinedUsersListPresenter_MembersInjector
    implements MembersInjector<OnlineCourseJoinedUsersListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public OnlineCourseJoinedUsersListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<OnlineCourseJoinedUsersListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new OnlineCourseJoinedUsersListPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(OnlineCourseJoinedUsersListPresenter instance) {
    // Each provider is queried on every injectMembers call, so injecting one presenter twice
    // fetches and reassigns all three dependencies and repeats the setup step.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs between the Application and the repositories, matching the order in the factory's
    // get().
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, dynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersListPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(
      OnlineCourseJoinedUsersListPresenter instance,
      KownledgeRepository kownledgeRepository) {
    // Direct field write, so kownledgeRepository must stay non-private and the presenter must stay
    // in this package; a previous value is replaced.
    instance.kownledgeRepository = kownledgeRepository;
  }
}
