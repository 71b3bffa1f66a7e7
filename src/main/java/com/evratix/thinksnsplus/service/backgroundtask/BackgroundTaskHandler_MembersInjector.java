/*
 * Fills the seven @Inject fields of BackgroundTaskHandler from providers. injectMembers asks each
 * provider for a value once per call and hands it to the matching static setter, in the order the
 * fields are declared. The static setters work alone too, so injection code elsewhere can set a
 * single field. create() only wraps the seven providers. Every setter writes its field directly,
 * so those fields must stay non-private and in this package.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BackgroundTaskHandler_MembersInjector implements MembersInjector<BackgroundTaskHandler> {
  /**
   * One provider per injected field. get() is called on each injectMembers run, so whether
   * handlers share an instance depends on the provider's scope.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider;

  private final Provider<BaseMessageRepository> baseMessageRepositoryProvider;

  /**
   * Only keeps the providers. Nothing is created until injectMembers runs, so building this
   * injector has no cost and no side effects.
   */
  public BackgroundTaskHandler_MembersInjector(Provider<Application> applicationProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.backgroundRequestTaskBeanGreenDaoProvider = backgroundRequestTaskBeanGreenDaoProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.sendDynamicDataBeanV2GreenDaoProvider = sendDynamicDataBeanV2GreenDaoProvider;
    this.baseMessageRepositoryProvider = baseMessageRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<BackgroundTaskHandler> create(Provider<Application> applicationProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    return new BackgroundTaskHandler_MembersInjector(applicationProvider, backgroundRequestTaskBeanGreenDaoProvider, systemRepositoryProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider, sendDynamicDataBeanV2GreenDaoProvider, baseMessageRepositoryProvider);
  }

  /**
   * Overwrites all seven fields, so calling it twice on one handler replaces every value with a
   * new get() result.
   */
  @Override
  public void injectMembers(BackgroundTaskHandler instance) {
    // Each provider is asked exactly once per call, and only after the previous field is set.
    injectApplication(instance, applicationProvider.get());
    injectBackgroundRequestTaskBeanGreenDao(instance, backgroundRequestTaskBeanGreenDaoProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    injectSendDynamicDataBeanV2GreenDao(instance, sendDynamicDataBeanV2GreenDaoProvider.get());
    injectBaseMessageRepository(instance, baseMessageRepositoryProvider.get());
  }

  /**
   * Records the fully qualified field this setter writes. Renaming the field means changing this
   * string too.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mApplication")
  public static void injectApplication(BackgroundTaskHandler instance, Application application) {
    // A plain assignment with no null check, so whatever the provider returned is stored.
    instance.mApplication = application;
  }

  /**
   * Same pattern: the annotation names the field, and the body writes it directly.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mBackgroundRequestTaskBeanGreenDao")
  public static void injectBackgroundRequestTaskBeanGreenDao(BackgroundTaskHandler instance, BackgroundRequestTaskBeanGreenDaoImpl backgroundRequestTaskBeanGreenDao) {
    instance.mBackgroundRequestTaskBeanGreenDao = backgroundRequestTaskBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mSystemRepository")
  public static void injectSystemRepository(BackgroundTaskHandler instance, SystemRepository systemRepository) {
    instance.mSystemRepository = systemRepository;
  }

  /**
   * Writes the handler's own mBaseDynamicRepository field. The provider supplies the instance, and
   * the setter does not build one.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mBaseDynamicRepository")
  public static void injectBaseDynamicRepository(BackgroundTaskHandler instance, BaseDynamicRepository baseDynamicRepository) {
    instance.mBaseDynamicRepository = baseDynamicRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mUpLoadRepository")
  public static void injectUpLoadRepository(BackgroundTaskHandler instance, UpLoadRepository upLoadRepository) {
    instance.mUpLoadRepository = upLoadRepository;
  }

  /**
   * Writes the dynamic-sending DAO field. As with the others, the handler cannot use the value
   * before injectMembers or this setter runs.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mSendDynamicDataBeanV2GreenDao")
  public static void injectSendDynamicDataBeanV2GreenDao(BackgroundTaskHandler instance, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
    instance.mSendDynamicDataBeanV2GreenDao = sendDynamicDataBeanV2GreenDao;
  }

  /**
   * Last field set by injectMembers; after this call returns, every injected field holds a
   * provider value.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler.mBaseMessageRepository")
  public static void injectBaseMessageRepository(BackgroundTaskHandler instance, BaseMessageRepository baseMessageRepository) {
    instance.mBaseMessageRepository = baseMessageRepository;
  }
}
