/*
 * Fills the injectable fields of an already constructed CreateQAPresenter from three providers and
 * leaves the view alone, since the view arrives through the constructor. injectMembers follows the
 * same order as CreateQAPresenter_Factory.get: application and setup on the base presenter, then
 * AppBasePresenter's repository, then the QA repository. The static injectQARepository is also
 * called by the factory and by DaggerCreateQAComponent, so every path that sets mQARepository goes
 * through one method.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateQAPresenter_MembersInjector implements MembersInjector<CreateQAPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<QARepository> qaRepositoryProvider;

  public CreateQAPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  public static MembersInjector<CreateQAPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new CreateQAPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, qaRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateQAPresenter instance) {
    // Each provider's get is called once per injectMembers call; whether it returns a fresh or a
    // shared object depends on the provider passed to create.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectQARepository(instance, qaRepositoryProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes. Because the method
   * assigns the field directly from another class, mQARepository cannot be private.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.qa.create.CreateQAPresenter.mQARepository")
  public static void injectQARepository(CreateQAPresenter instance, QARepository qARepository) {
    instance.mQARepository = qARepository;
  }
}
