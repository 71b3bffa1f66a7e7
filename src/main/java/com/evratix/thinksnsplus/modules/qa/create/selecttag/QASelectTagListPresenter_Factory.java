/*
 * Builds a QASelectTagListPresenter from five providers. The view goes to the constructor, and the
 * application and three repositories are written into fields afterwards. Each get creates a new
 * presenter and asks every provider once. DaggerQASelectTagListComponent wraps this factory in
 * DoubleCheck, so within that component get runs for the first request only. Base presenter fields
 * are set first, then AppBasePresenter's repository, then the presenter's own two repositories.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class QASelectTagListPresenter_Factory implements Factory<QASelectTagListPresenter> {
  private final Provider<QASelectTagListContract.View> contractViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  private final Provider<QARepository> qARepositoryProvider;

  public QASelectTagListPresenter_Factory(
      Provider<QASelectTagListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider,
      Provider<QARepository> qARepositoryProvider) {
    this.contractViewProvider = contractViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    this.qARepositoryProvider = qARepositoryProvider;
  }

  @Override
  public QASelectTagListPresenter get() {
    // The constructor receives only the view, so none of the fields injected below are set while
    // it runs.
    QASelectTagListPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the application is in place and before any repository is assigned;
    // the members injector keeps this same order.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    QASelectTagListPresenter_MembersInjector.injectActivitiesRepository(instance, activitiesRepositoryProvider.get());
    // The QA repository is stored in mTagRepository, so search for injectTagRepository, not a
    // QA-named setter, when tracing where it ends up.
    QASelectTagListPresenter_MembersInjector.injectTagRepository(instance, qARepositoryProvider.get());
    return instance;
  }

  public static QASelectTagListPresenter_Factory create(
      Provider<QASelectTagListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider,
      Provider<QARepository> qARepositoryProvider) {
    return new QASelectTagListPresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider, qARepositoryProvider);
  }

  /**
   * Constructs without any field injection; get relies on this and then fills the fields itself.
   */
  public static QASelectTagListPresenter newInstance(QASelectTagListContract.View contractView) {
    return new QASelectTagListPresenter(contractView);
  }
}
