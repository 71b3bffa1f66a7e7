/*
 * Fills the field-injected members of an AuthRepository that already exists. The ServiceManager is
 * not held here because it goes through the constructor instead. injectMembers takes one value
 * from each provider and assigns it through a static setter. AuthRepository_Factory calls those
 * same setters directly, so it needs no instance of this class. The setters write package-visible
 * fields of AuthRepository, which works only because both classes share a package; making any of
 * those fields private would stop them from compiling.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so it can be applied to any AuthRepository,
 * including one constructed outside the factory.
 */
@DaggerGenerated
public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  /**
   * Supplies the Application that AuthRepository needs before it can read or write its
   * preferences.
   */
  private final Provider<Application> contextProvider;

  /**
   * Supplies the DAO that receives each saved account's user.
   */
  private final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  private final Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;

  private final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;

  private final Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;

  private final Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;

  private final Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;

  private final Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;

  private final Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;

  private final Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;

  private final Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;

  private final Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;

  /**
   * Only stores the providers. Values are taken from them each time injectMembers runs, so
   * injecting two instances may give each its own objects, depending on how the providers are
   * scoped.
   */
  public AuthRepository_MembersInjector(
      Provider<Application> contextProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider) {
    // The constructor keeps the same parameter order as create and the factory, with the
    // Application first and the DAOs after.
    this.contextProvider = contextProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
    this.topDynamicBeanGreenDaoProvider = topDynamicBeanGreenDaoProvider;
    this.dynamicToolBeanGreenDaoProvider = dynamicToolBeanGreenDaoProvider;
    this.dynamicCommentBeanGreenDaoProvider = dynamicCommentBeanGreenDaoProvider;
    this.hotExcluedIdGreenDaoProvider = hotExcluedIdGreenDaoProvider;
    this.feedTypeGreenDaoProvider = feedTypeGreenDaoProvider;
    this.digedBeanGreenDaoProvider = digedBeanGreenDaoProvider;
    this.commentedBeanGreenDaoProvider = commentedBeanGreenDaoProvider;
    this.systemConversationBeanGreenDaoProvider = systemConversationBeanGreenDaoProvider;
    this.rechargeSuccessBeanGreenDaoProvider = rechargeSuccessBeanGreenDaoProvider;
    this.circleListBeanGreenDaoProvider = circleListBeanGreenDaoProvider;
    this.userTagBeanGreenDaoProvider = userTagBeanGreenDaoProvider;
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector rather than on this class.
   */
  public static MembersInjector<AuthRepository> create(
      Provider<Application> contextProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider) {
    // The arguments must line up with the constructor parameters; since each has a distinct
    // Provider type, a swap is caught at compile time.
    return new AuthRepository_MembersInjector(contextProvider, userInfoBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, hotExcluedIdGreenDaoProvider, feedTypeGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider, rechargeSuccessBeanGreenDaoProvider, circleListBeanGreenDaoProvider, userTagBeanGreenDaoProvider);
  }

  /**
   * Assigns every field on the given instance and overwrites any values already set. Running it
   * twice replaces each field with the providers' newest values.
   */
  @Override
  public void injectMembers(AuthRepository instance) {
    // The Application goes first, so the preferences file is reachable as soon as any later step
    // or caller needs it.
    injectApplication(instance, contextProvider.get());
    // After this line, saveAuthBean can store users; before it, saveAuthBean would fail on a null
    // DAO.
    injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider.get());
    injectDynamicDetailBeanGreenDao(instance, dynamicDetailBeanGreenDaoProvider.get());
    injectTopDynamicBeanGreenDao(instance, topDynamicBeanGreenDaoProvider.get());
    injectDynamicToolBeanGreenDao(instance, dynamicToolBeanGreenDaoProvider.get());
    injectDynamicCommentBeanGreenDao(instance, dynamicCommentBeanGreenDaoProvider.get());
    injectHotExcluedIdGreenDao(instance, hotExcluedIdGreenDaoProvider.get());
    injectFeedTypeGreenDao(instance, feedTypeGreenDaoProvider.get());
    injectDigedBeanGreenDao(instance, digedBeanGreenDaoProvider.get());
    injectCommentedBeanGreenDao(instance, commentedBeanGreenDaoProvider.get());
    injectSystemConversationBeanGreenDao(instance, systemConversationBeanGreenDaoProvider.get());
    injectRechargeSuccessBeanGreenDao(instance, rechargeSuccessBeanGreenDaoProvider.get());
    injectCircleListBeanGreenDao(instance, circleListBeanGreenDaoProvider.get());
    // The last field. Once it is set, every @Inject field of AuthRepository holds whatever its
    // provider returned.
    injectUserTagBeanGreenDao(instance, userTagBeanGreenDaoProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name. If the field is renamed,
   * this string and the assignment below must change with it.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mContext")
  public static void injectApplication(AuthRepository instance, Application context) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.mContext = context;
  }

  /**
   * Same pattern as injectApplication: a direct assignment to a package-visible field, with no
   * validation.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mUserInfoBeanGreenDao")
  public static void injectUserInfoBeanGreenDao(AuthRepository instance, UserInfoBeanGreenDaoImpl userInfoBeanGreenDao) {
    // Replaces any DAO already on the instance. saveAuthBean reads this field every time it runs.
    instance.mUserInfoBeanGreenDao = userInfoBeanGreenDao;
  }

  /**
   * Each setter from here on follows one rule: take the instance and a value, write one field, and
   * return nothing.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mDynamicDetailBeanGreenDao")
  public static void injectDynamicDetailBeanGreenDao(AuthRepository instance, DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao) {
    // The value is stored without checks, and a second call overwrites it.
    instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mTopDynamicBeanGreenDao")
  public static void injectTopDynamicBeanGreenDao(AuthRepository instance, TopDynamicBeanGreenDaoImpl topDynamicBeanGreenDao) {
    instance.mTopDynamicBeanGreenDao = topDynamicBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mDynamicToolBeanGreenDao")
  public static void injectDynamicToolBeanGreenDao(AuthRepository instance, DynamicToolBeanGreenDaoImpl dynamicToolBeanGreenDao) {
    instance.mDynamicToolBeanGreenDao = dynamicToolBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mDynamicCommentBeanGreenDao")
  public static void injectDynamicCommentBeanGreenDao(AuthRepository instance, DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao) {
    instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanGreenDao;
  }

  /**
   * The annotation string must match the field's name exactly as written in AuthRepository,
   * spelling included.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mHotExcluedIdGreenDao")
  public static void injectHotExcluedIdGreenDao(AuthRepository instance, HotExcluedIdGreenDaoImpl hotExcluedIdGreenDao) {
    instance.mHotExcluedIdGreenDao = hotExcluedIdGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mFeedTypeGreenDao")
  public static void injectFeedTypeGreenDao(AuthRepository instance, FeedTypeGreenDaoImpl feedTypeGreenDao) {
    instance.mFeedTypeGreenDao = feedTypeGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mDigedBeanGreenDao")
  public static void injectDigedBeanGreenDao(AuthRepository instance, DigedBeanGreenDaoImpl digedBeanGreenDao) {
    instance.mDigedBeanGreenDao = digedBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mCommentedBeanGreenDao")
  public static void injectCommentedBeanGreenDao(AuthRepository instance, CommentedBeanGreenDaoImpl commentedBeanGreenDao) {
    instance.mCommentedBeanGreenDao = commentedBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mSystemConversationBeanGreenDao")
  public static void injectSystemConversationBeanGreenDao(AuthRepository instance, SystemConversationBeanGreenDaoImpl systemConversationBeanGreenDao) {
    instance.mSystemConversationBeanGreenDao = systemConversationBeanGreenDao;
  }

  /**
   * Static, so both injectMembers and AuthRepository_Factory can call it without an injector
   * instance.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mRechargeSuccessBeanGreenDao")
  public static void injectRechargeSuccessBeanGreenDao(AuthRepository instance, RechargeSuccessBeanGreenDaoImpl rechargeSuccessBeanGreenDao) {
    instance.mRechargeSuccessBeanGreenDao = rechargeSuccessBeanGreenDao;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mCircleListBeanGreenDao")
  public static void injectCircleListBeanGreenDao(AuthRepository instance, CircleListBeanGreenDaoImpl circleListBeanGreenDao) {
    instance.mCircleListBeanGreenDao = circleListBeanGreenDao;
  }

  /**
   * The last setter. The factory and injectMembers both finish the injection by calling it.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.AuthRepository.mUserTagBeanGreenDao")
  public static void injectUserTagBeanGreenDao(AuthRepository instance, UserTagBeanGreenDaoImpl userTagBeanGreenDao) {
    // Writes the final @Inject field of AuthRepository. After this call no injected field remains
    // unset by either path.
    instance.mUserTagBeanGreenDao = userTagBeanGreenDao;
  }
}
