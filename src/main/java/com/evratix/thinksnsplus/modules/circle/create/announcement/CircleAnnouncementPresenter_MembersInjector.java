/*
 * Fills the injectable members of a CircleAnnouncementPresenter that already exists. It uses the
 * same steps as the presenter factory, without the constructor: application, injectSetup, dynamic
 * repository, circle repository. The factory and the component both reuse the static
 * injectMBaseCircleRepository rather than writing the field themselves.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleAnnouncementPresenter_MembersInjector implements MembersInjector<CircleAnnouncementPresenter> {
  /**
   * Named after the presenter field it ends up in; it supplies the Application passed to
   * injectApplication.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> mBaseCircleRepositoryProvider;

  public CircleAnnouncementPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.mBaseCircleRepositoryProvider = mBaseCircleRepositoryProvider;
  }

  public static MembersInjector<CircleAnnouncementPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider) {
    return new CircleAnnouncementPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mBaseCircleRepositoryProvider);
  }

  @Override
  public void injectMembers(CircleAnnouncementPresenter instance) {
    // Same order as CircleAnnouncementPresenter_Factory.get(): application, then injectSetup,
    // then the two repositories.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    injectMBaseCircleRepository(instance, mBaseCircleRepositoryProvider.get());
  }

  /**
   * InjectedFieldSignature records, by fully qualified name, which field this method writes.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.create.announcement.CircleAnnouncementPresenter.mBaseCircleRepository")
  public static void injectMBaseCircleRepository(CircleAnnouncementPresenter instance,
      BaseCircleRepository mBaseCircleRepository) {
    // Plain field assignment with no null check, so whatever the provider returns is stored as is.
    instance.mBaseCircleRepository = mBaseCircleRepository;
  }
}
