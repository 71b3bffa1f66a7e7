/*
 * Builds the address presenter from three providers. The view goes to the constructor, and then
 * the application, the setup hook and the base dynamic repository are injected in that order. This
 * factory has no screen-specific repository, matching the presenter, which declares no fields of
 * its own.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChooseActivitiesAddressPresenter_Factory implements Factory<ChooseActivitiesAddressPresenter> {
  private final Provider<ChooseActivitiesAddressContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ChooseActivitiesAddressPresenter_Factory(Provider<ChooseActivitiesAddressContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public ChooseActivitiesAddressPresenter get() {
    // The constructor receives only the view. The rest are assigned afterwards, so nothing in the
    // constructor may use them.
    ChooseActivitiesAddressPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs between the application and the repository. Moving it would change which of them
    // is already set when it runs.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static ChooseActivitiesAddressPresenter_Factory create(Provider<ChooseActivitiesAddressContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ChooseActivitiesAddressPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Builds a bare presenter without any field injection.
   */
  public static ChooseActivitiesAddressPresenter newInstance(ChooseActivitiesAddressContract.View rootView) {
    return new ChooseActivitiesAddressPresenter(rootView);
  }
}
