/*
 * Fills the injectable fields of an already constructed QASelectTagListPresenter from four
 * providers; the view is left to the constructor. injectMembers sets the application and runs
 * setup on the base presenter, then sets AppBasePresenter's repository, then the presenter's own
 * activities and tag repositories. The two static setters are also called by
 * QASelectTagListPresenter_Factory.get, so both injection paths write these fields the same way.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QASelectTagListPresenter_MembersInjector implements MembersInjector<QASelectTagListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  private final Provider<QARepository> qARepositoryProvider;

  public QASelectTagListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider,
      Provider<QARepository> qARepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    this.qARepositoryProvider = qARepositoryProvider;
  }

  public static MembersInjector<QASelectTagListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider,
      Provider<QARepository> qARepositoryProvider) {
    return new QASelectTagListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider, qARepositoryProvider);
  }

  @Override
  public void injectMembers(QASelectTagListPresenter instance) {
    // The order matches QASelectTagListPresenter_Factory.get: the application comes before
    // injectSetup, and both come before any repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
    // The QARepository provider feeds the tag repository field; there is no separate tag
    // repository type.
    injectTagRepository(instance, qARepositoryProvider.get());
  }

  /**
   * Writes mActivitiesRepository directly, so that field cannot be private. The annotation records
   * its full name.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.qa.create.selecttag.QASelectTagListPresenter.mActivitiesRepository")
  public static void injectActivitiesRepository(QASelectTagListPresenter instance,
      ActivitiesRepository activitiesRepository) {
    instance.mActivitiesRepository = activitiesRepository;
  }

  /**
   * The parameter is a QARepository even though the field and method speak of tags; the annotation
   * names the exact field written.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.qa.create.selecttag.QASelectTagListPresenter.mTagRepository")
  public static void injectTagRepository(QASelectTagListPresenter instance, QARepository tagRepository) {
    instance.mTagRepository = tagRepository;
  }
}
