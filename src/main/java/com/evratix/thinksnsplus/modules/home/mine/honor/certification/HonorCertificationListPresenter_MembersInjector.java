/*
 * Fills the inherited members of a HonorCertificationListPresenter that already exists, in the
 * same order as HonorCertificationListPresenter_Factory.get: Application, then setup, then
 * BaseDynamicRepository. It constructs nothing, which suits a presenter from a bare constructor
 * such as createPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorCertificationListPresenter_MembersInjector implements MembersInjector<HonorCertificationListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public HonorCertificationListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  // Only stores the two providers; neither is called until injectMembers.
  public static MembersInjector<HonorCertificationListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new HonorCertificationListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  // Both providers are asked again on each call. A second run on the same presenter calls
  // injectSetup again and overwrites the Application and the repository.
  @Override
  public void injectMembers(HonorCertificationListPresenter instance) {
    // The Application must be in place before injectSetup, so these three steps stay in this
    // order.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }
}
