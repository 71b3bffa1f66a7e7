/*
 * Builds a CreateQAPresenter on demand from four providers. The view provider feeds the
 * constructor, and the other three supply the application and two repositories, which are written
 * into fields after construction. Each get call asks every provider once and returns a new
 * presenter, so nothing is cached here. Injection runs in a fixed order: the base presenter's
 * members first, then AppBasePresenter's repository, then CreateQAPresenter's own QA repository
 * field.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateQAPresenter_Factory implements Factory<CreateQAPresenter> {
  private final Provider<CreateQAContract.View> contractViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<QARepository> qaRepositoryProvider;

  public CreateQAPresenter_Factory(
      Provider<CreateQAContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {
    this.contractViewProvider = contractViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  @Override
  public CreateQAPresenter get() {
    // Only the view goes through the constructor and the remaining dependencies are set
    // afterwards, so the presenter's constructor cannot rely on the application or repositories
    // being present yet.
    CreateQAPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup takes no provider value and runs right after the application is set, before
    // either repository field is filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    CreateQAPresenter_MembersInjector.injectQARepository(instance, qaRepositoryProvider.get());
    return instance;
  }

  public static CreateQAPresenter_Factory create(
      Provider<CreateQAContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new CreateQAPresenter_Factory(
        contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, qaRepositoryProvider);
  }

  /**
   * Constructs the presenter with its view alone and no field injection; DaggerCreateQAComponent
   * calls this and then fills the fields through its own injectCreateQAPresenter.
   */
  public static CreateQAPresenter newInstance(CreateQAContract.View contractView) {
    return new CreateQAPresenter(contractView);
  }
}
