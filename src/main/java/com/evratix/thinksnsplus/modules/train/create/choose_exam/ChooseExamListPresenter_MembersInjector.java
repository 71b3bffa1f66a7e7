/*
 * Sets the injectable members of a ChooseExamListPresenter that already exists. These are the
 * application and setup step from the base presenter, the base dynamic repository from the
 * app-level presenter base, and the class's own kownledgeRepository field. All three providers are
 * read again on every injectMembers call. ChooseExamListPresenter_Factory reuses the static
 * injectKownledgeRepository, so both paths write that field the same way.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam;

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
public final class ChooseExamListPresenter_MembersInjector implements MembersInjector<ChooseExamListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<KownledgeRepository> kownledgeRepository;

  public ChooseExamListPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<KownledgeRepository> kownledgeRepository) {
    this.application = application;
    this.baseDynamicRepository = baseDynamicRepository;
    this.kownledgeRepository = kownledgeRepository;
  }

  public static MembersInjector<ChooseExamListPresenter> create(
      Provider<Application> application, Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<KownledgeRepository> kownledgeRepository) {
    return new ChooseExamListPresenter_MembersInjector(application, baseDynamicRepository, kownledgeRepository);
  }

  @Override
  public void injectMembers(ChooseExamListPresenter instance) {
    // Members of the parent classes go first, the base presenter before the app base presenter,
    // and the class's own field goes last.
    BasePresenter_MembersInjector.injectApplication(instance, application.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepository.get());
    injectKownledgeRepository(instance, kownledgeRepository.get());
  }

  /**
   * The field is assigned directly, so it has to stay visible from this package. The annotation
   * records which field is written.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_exam.ChooseExamListPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(ChooseExamListPresenter instance,
      KownledgeRepository kownledgeRepository) {
    instance.kownledgeRepository = kownledgeRepository;
  }
}
