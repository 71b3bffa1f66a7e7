/*
 * Fills the @Inject field mChatGroupBeanGreenDao on a BaseMessageRepository that already exists.
 * injectMembers uses the provider held here. The static injectChatGroupBeanGreenDao lets
 * BaseMessageRepository_Factory set the field with a value it already has.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseMessageRepository_MembersInjector implements MembersInjector<BaseMessageRepository> {
  private final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider;

  public BaseMessageRepository_MembersInjector(
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoProvider;
  }

  public static MembersInjector<BaseMessageRepository> create(
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    return new BaseMessageRepository_MembersInjector(chatGroupBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(BaseMessageRepository instance) {
    // The provider is asked on every injectMembers call, so a second call can replace the field
    // with another instance if the provider is unscoped.
    injectChatGroupBeanGreenDao(instance, chatGroupBeanGreenDaoProvider.get());
  }

  /**
   * This writes the package-private field directly, which works only because this class is in the
   * repository's package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository.mChatGroupBeanGreenDao")
  public static void injectChatGroupBeanGreenDao(BaseMessageRepository instance, ChatGroupBeanGreenDaoImpl chatGroupBeanGreenDao) {
    instance.mChatGroupBeanGreenDao = chatGroupBeanGreenDao;
  }
}
