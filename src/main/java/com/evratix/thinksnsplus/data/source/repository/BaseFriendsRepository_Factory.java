/*
 * Supplies BaseFriendsRepository to Dagger from four providers, one for each constructor parameter
 * and in the same order. The constructor and create only store the providers. Nothing is resolved
 * until get(), which asks each provider in turn and passes the four values to newInstance.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseFriendsRepository_Factory implements Factory<BaseFriendsRepository> {
  /**
   * The four provider fields follow the constructor's parameter order: ServiceManager,
   * UpLoadRepository, user DAO, chat-group DAO.
   */
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  private final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider;

  public BaseFriendsRepository_Factory(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoProvider;
  }

  @Override
  public BaseFriendsRepository get() {
    // Every get() asks all four providers, including the upload repository and the chat-group DAO
    // that the repository constructor discards. Whether values are shared between instances
    // depends on each provider's scope.
    return newInstance(serviceManagerProvider.get(), upLoadRepositoryProvider.get(), userInfoBeanGreenDaoProvider.get(), chatGroupBeanGreenDaoProvider.get());
  }

  public static BaseFriendsRepository_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    return new BaseFriendsRepository_Factory(serviceManagerProvider, upLoadRepositoryProvider, userInfoBeanGreenDaoProvider, chatGroupBeanGreenDaoProvider);
  }

  public static BaseFriendsRepository newInstance(ServiceManager serviceManager, UpLoadRepository upLoadRepository, UserInfoBeanGreenDaoImpl userInfoBeanGreenDao, ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao) {
    return new BaseFriendsRepository(serviceManager, upLoadRepository, userInfoBeanGreenDao, chatGroupBeanGreenDao);
  }
}
