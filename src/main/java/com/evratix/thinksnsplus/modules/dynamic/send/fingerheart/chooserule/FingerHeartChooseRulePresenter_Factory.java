/*
 * Dagger factory that builds a FingerHeartChooseRulePresenter. It creates the presenter through
 * its View-taking constructor and then sets the inherited members from the Application and
 * BaseDynamicRepository providers. The component wraps this factory in DoubleCheck, so within one
 * component this get runs once.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FingerHeartChooseRulePresenter_Factory implements Factory<FingerHeartChooseRulePresenter> {
  private final Provider<FingerHeartChooseRuleContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public FingerHeartChooseRulePresenter_Factory(Provider<FingerHeartChooseRuleContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public FingerHeartChooseRulePresenter get() {
    // The View is the only constructor argument. The Application and repository are set
    // afterwards, so they are not yet set while the constructor runs.
    FingerHeartChooseRulePresenter instance = newInstance(viewProvider.get());
    // Steps run in a fixed order: first the Application, then the injectSetup call, then the
    // repository. FingerHeartChooseRulePresenter_MembersInjector repeats the same sequence, so a
    // change in order here needs the same change there.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static FingerHeartChooseRulePresenter_Factory create(
      Provider<FingerHeartChooseRuleContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new FingerHeartChooseRulePresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Only constructs the presenter. The caller must still run the member-injection steps shown in
   * get.
   */
  public static FingerHeartChooseRulePresenter newInstance(FingerHeartChooseRuleContract.View view) {
    return new FingerHeartChooseRulePresenter(view);
  }
}
