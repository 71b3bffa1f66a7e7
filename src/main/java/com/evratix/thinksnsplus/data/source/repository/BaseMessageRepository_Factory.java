/*
 * Builds BaseMessageRepository for Dagger in two steps. The @Inject constructor runs with a
 * ServiceManager, and then the mChatGroupBeanGreenDao field is filled through
 * BaseMessageRepository_MembersInjector. create and the constructor only store the two providers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseMessageRepository_Factory implements Factory<BaseMessageRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider;

  public BaseMessageRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoProvider;
  }

  @Override
  public BaseMessageRepository get() {
    // The field is set only after the constructor returns, so the repository's constructor always
    // sees mChatGroupBeanGreenDao as null.
    BaseMessageRepository instance = newInstance(serviceManagerProvider.get());
    BaseMessageRepository_MembersInjector.injectChatGroupBeanGreenDao(instance, chatGroupBeanGreenDaoProvider.get());
    return instance;
  }

  public static BaseMessageRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    return new BaseMessageRepository_Factory(serviceManagerProvider, chatGroupBeanGreenDaoProvider);
  }

  /**
   * newInstance alone leaves mChatGroupBeanGreenDao null. A caller that uses it must inject the
   * field as get() does.
   */
  public static BaseMessageRepository newInstance(ServiceManager serviceManager) {
    return new BaseMessageRepository(serviceManager);
  }
}
