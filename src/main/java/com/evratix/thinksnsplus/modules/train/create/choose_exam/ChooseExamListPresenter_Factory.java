/*
 * Builds a ChooseExamListPresenter in two stages. The view goes in through the constructor, and
 * then the application, a setup call, the base dynamic repository and the KownledgeRepository are
 * set as members. Each of the four dependencies comes from its own provider, and each provider is
 * read once per get call. create only wraps the providers, so nothing is built until get runs.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseExamListPresenter_Factory implements Factory<ChooseExamListPresenter> {
  private final Provider<ChooseExamListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public ChooseExamListPresenter_Factory(Provider<ChooseExamListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public ChooseExamListPresenter get() {
    // The constructor has to run first, because the member writes below need an existing instance.
    ChooseExamListPresenter instance = newInstance(viewProvider.get());
    // This runs the same steps in the same order as injectMembers in
    // ChooseExamListPresenter_MembersInjector. Keep the two in step if a member is added or moved.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup takes no provider value. It runs after the application is set and before either
    // repository is set.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    ChooseExamListPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    return instance;
  }

  public static ChooseExamListPresenter_Factory create(Provider<ChooseExamListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new ChooseExamListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Only the constructor runs here. The presenter it returns has none of its injected members set,
   * so callers that need them must go through get.
   */
  public static ChooseExamListPresenter newInstance(ChooseExamListContract.View view) {
    return new ChooseExamListPresenter(view);
  }
}
