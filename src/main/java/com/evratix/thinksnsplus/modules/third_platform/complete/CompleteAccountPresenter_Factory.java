/*
 * Builds a CompleteAccountPresenter each time the dependency graph asks for one. Every get() call
 * takes a value from each of the six providers. It constructs the presenter with the view only,
 * then has the base presenter injectors set the Application, run the setup hook and set the
 * dynamic repository. Last, it assigns the user info repository, the auth repository and the user
 * info DAO straight to the presenter's fields. The factory keeps only its providers and holds no
 * other state between calls.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompleteAccountPresenter_Factory implements Factory<CompleteAccountPresenter> {
  /**
   * The view is the only dependency passed to the presenter's constructor; the other five
   * providers feed fields after construction.
   */
  private final Provider<CompleteAccountContract.View> rootViewProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public CompleteAccountPresenter_Factory(Provider<CompleteAccountContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    this.rootViewProvider = rootViewProvider;
    this.mContextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
  }

  @Override
  public CompleteAccountPresenter get() {
    // The presenter's constructor sees only the view, so it must not use the repositories or the
    // DAO, which are still null at this point.
    CompleteAccountPresenter instance = new CompleteAccountPresenter(rootViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider.get());
    // Setup runs after the Application is set and before any repository or DAO is assigned, so it
    // can rely on the Application but not on those fields.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // These are plain field writes from outside the class, so mUserInfoRepository, mAuthRepository
    // and mUserInfoBeanGreenDao must stay non-private in this package.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    return instance;
  }

  /**
   * Static entry that returns a new factory over the same six providers, in the same order as the
   * constructor.
   */
  public static CompleteAccountPresenter_Factory create(
      Provider<CompleteAccountContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    return new CompleteAccountPresenter_Factory(rootViewProvider, mContextProvider, baseDynamicRepositoryProvider,
        mUserInfoRepositoryProvider, mAuthRepositoryProvider, mUserInfoBeanGreenDaoProvider);
  }
}
