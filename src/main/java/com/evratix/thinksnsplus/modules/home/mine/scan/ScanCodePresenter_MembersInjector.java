/*
 * Fills the injected members of a ScanCodePresenter that has already been constructed, in the same
 * order ScanCodePresenter_Factory uses: the application, then the setup call, then the base
 * dynamic repository, and last the train repository. The static injectTrainRepository writes the
 * public field directly and is also called by the factory, so both paths set the field in one
 * place.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanCodePresenter_MembersInjector implements MembersInjector<ScanCodePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ScanCodePresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  // Providers are stored, not resolved. Every injectMembers call calls get() on each provider
  // again, so calling it twice on one presenter replaces the values injected earlier.
  public static MembersInjector<ScanCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ScanCodePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  @Override
  public void injectMembers(ScanCodePresenter instance) {
    // The base-class members are set before the subclass field, matching the order the factory
    // follows after construction.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectTrainRepository(instance, trainRepositoryProvider.get());
  }

  // The annotation names the exact field this method writes. There is no null check, so whatever
  // the provider returns, null included, is stored as is.
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodePresenter.mTrainRepository")
  public static void injectTrainRepository(ScanCodePresenter instance,
      TrainRepository trainRepository) {
    instance.mTrainRepository = trainRepository;
  }
}
