/*
 * Creates a HonorCertificationListPresenter in two phases. The constructor takes the view, and
 * then the Application, a setup call and the BaseDynamicRepository are applied to members the
 * presenter inherits. Every get builds a new presenter and asks all three providers again. The
 * single-instance behaviour the fragment sees comes from the DoubleCheck wrapper in the component,
 * not from this class.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorCertificationListPresenter_Factory implements Factory<HonorCertificationListPresenter> {
  private final Provider<HonorCertificationListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public HonorCertificationListPresenter_Factory(
      Provider<HonorCertificationListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public HonorCertificationListPresenter get() {
    // Building with the view first means the view is already set before the member steps run.
    HonorCertificationListPresenter instance =
        new HonorCertificationListPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup falls between the Application and the repository, so whatever it triggers can
    // rely on the Application but finds no repository yet.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  // Keeps the providers without calling them, so building this factory asks for no view,
  // Application or repository.
  public static HonorCertificationListPresenter_Factory create(
      Provider<HonorCertificationListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new HonorCertificationListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Proxies {@link HonorCertificationListPresenter#HonorCertificationListPresenter(HonorCertificationListContract.View)}.
   */
  public static HonorCertificationListPresenter createPresenter(
      HonorCertificationListContract.View view) {
    // Returns a presenter with only its view set. The Application and the repository stay unset
    // unless HonorCertificationListPresenter_MembersInjector is applied afterwards.
    return new HonorCertificationListPresenter(view);
  }
}
