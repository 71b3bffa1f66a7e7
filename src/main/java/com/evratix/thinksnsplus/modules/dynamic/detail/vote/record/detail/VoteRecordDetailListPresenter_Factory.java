/*
 * Creates a VoteRecordDetailListPresenter from three providers. The view is passed to the
 * constructor. Then, in this order, the Application is injected, injectSetup is called and the
 * BaseDynamicRepository is injected. Each get() returns a new presenter and fetches all three
 * dependencies again; reuse comes only from the caller, which in the component is the DoubleCheck
 * wrapper.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordDetailListPresenter_Factory
    implements Factory<VoteRecordDetailListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<VoteRecordDetailListContract.View> contractViewProvider;

  public VoteRecordDetailListPresenter_Factory(
      Provider<VoteRecordDetailListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public VoteRecordDetailListPresenter get() {
    // The constructor receives only the view. The application and repository are assigned after it
    // returns, so the constructor must not use either of them.
    VoteRecordDetailListPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Sits between the two field injections, so at this point the application is present but the
    // repository from this factory is not.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static VoteRecordDetailListPresenter_Factory create(
      Provider<VoteRecordDetailListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new VoteRecordDetailListPresenter_Factory(
        contractViewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Constructor only, with no member injection. A presenter made this way has no application or
   * repository and has not had injectSetup called.
   */
  public static VoteRecordDetailListPresenter newInstance(VoteRecordDetailListContract.View view) {
    return new VoteRecordDetailListPresenter(view);
  }
}
