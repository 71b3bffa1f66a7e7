/*
 * Wires the app's object graph. The Builder collects four modules, and initialize links lazily
 * memoized providers in a chain: Application, OkHttp cache and client, Retrofit, each remote
 * client, and finally one ServiceManager. The public accessors and inject methods hand these
 * objects out. Singletons such as the Application, the HTTP stack, the clients, ServiceManager and
 * the image loader sit in DoubleCheck providers and are built once, on their first get().
 * Repositories and GreenDao DAOs come from create helpers that build a new instance on every call.
 * Those repositories are constructed around the shared ServiceManager and then given DAOs by
 * members injectors, so one injection can build a whole tree of fresh objects.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.AppModule_ProvideApplicationFactory;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.HttpClientModule_ProGsonBuilderFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideBaseUrlFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFileFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideClientFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideInterceptFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideRetrofitFactory;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.dagger.module.ImageModule_ProvideImageLoaderFactory;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager_Factory;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.TrainClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment_MembersInjector;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized Application from AppModule; every DAO helper and several injectors read it, so all of
   * them share this one instance.
   */
  private Provider<Application> application;

  private Provider<File> cacheFile;

  private Provider<Cache> cache;

  private Provider<Interceptor> interceptor;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<HttpUrl> baseUrl;

  private Provider<Gson> gson;

  /**
   * Assigned inside the commonClient statement in initialize rather than on its own line; every
   * later client assignment reads it, so that statement must stay first among the client
   * assignments.
   */
  private Provider<Retrofit> retrofit;

  private Provider<CommonClient> commonClient;

  private Provider<PasswordClient> passwordClient;

  private Provider<UserInfoClient> userInfoClient;

  private Provider<FollowFansClient> followFansClient;

  private Provider<DynamicClient> dynamicClient;

  private Provider<WalletClient> walletClient;

  private Provider<EasemobClient> easemobClient;

  private Provider<CircleClient> circleClient;

  private Provider<ShopClient> shopClient;

  private Provider<KownledgeClient> kownledgeClient;

  private Provider<InfoClient> infoClient;

  private Provider<ActivitiesClient> activitiesClient;

  private Provider<TrainClient> trainClient;

  /**
   * Memoized aggregator of thirteen remote clients; every repository built in this component is
   * constructed around its single instance.
   */
  private Provider<ServiceManager> serviceManager;

  private Provider<ImageLoader> imageLoader;

  /**
   * Not passed to ServiceManager; callers reach it only through qaclient().
   */
  private Provider<QAClient> qaClient;

  private DaggerAppComponent(AppModule appModuleParam, HttpClientModule httpClientModuleParam,
      ServiceModule serviceModuleParam, ImageModule imageModuleParam) {

    // Every provider field is set here exactly once, yet no object is built: DoubleCheck providers
    // defer creation to their first get().
    initialize(appModuleParam, httpClientModuleParam, serviceModuleParam, imageModuleParam);

  }

  /**
   * Unscoped: each call returns a new repository, though all of them share the memoized
   * ServiceManager.
   */
  private KownledgeRepository createKownledgeRepository() {
    return new KownledgeRepository(serviceManager.get());
  }

  /**
   * Like the other DAO helpers, builds a new DAO on each call around the shared Application.
   */
  private RealAdvertListBeanGreenDaoImpl createRealAdvertListBeanDao() {
    return new RealAdvertListBeanGreenDaoImpl(application.get());
  }

  private RechargeSuccessBeanGreenDaoImpl createRechargeSuccessBeanDao() {
    return new RechargeSuccessBeanGreenDaoImpl(application.get());
  }

  private SendDynamicDataBeanV2GreenDaoImpl createSendDynamicDataBeanV2Dao() {
    return new SendDynamicDataBeanV2GreenDaoImpl(application.get());
  }

  private ShopRepository createShopRepository() {
    return new ShopRepository(serviceManager.get());
  }

  private SystemConversationBeanGreenDaoImpl createSystemConversationBeanDao() {
    return new SystemConversationBeanGreenDaoImpl(application.get());
  }

  private SystemRepository createSystemRepository() {
    // Two-phase creation: the factory constructs with ServiceManager and Application, then
    // injectSystemRepository sets the two advert DAOs as fields, so those fields are still unset
    // while the constructor runs.
    return injectSystemRepository(SystemRepository_Factory.newInstance(serviceManager.get(), application.get()));
  }

  private TopDynamicBeanGreenDaoImpl createTopDynamicBeanDao() {
    return new TopDynamicBeanGreenDaoImpl(application.get());
  }

  private UpLoadRepository createUpLoadRepository() {
    return new UpLoadRepository(serviceManager.get());
  }

  private UserInfoBeanGreenDaoImpl createUserInfoBeanDao() {
    return new UserInfoBeanGreenDaoImpl(application.get());
  }

  private UserInfoRepository createUserInfoRepository() {
    // The injected AuthRepository is itself a fresh instance carrying thirteen new DAOs, so each
    // UserInfoRepository brings its own AuthRepository.
    return injectUserInfoRepository(UserInfoRepository_Factory.newInstance(serviceManager.get()));
  }

  private UserTagBeanGreenDaoImpl createUserTagBeanDao() {
    return new UserTagBeanGreenDaoImpl(application.get());
  }

  private AllAdvertListBeanGreenDaoImpl createAllAdvertListBeanDao() {
    return new AllAdvertListBeanGreenDaoImpl(application.get());
  }

  private AuthRepository createAuthRepository() {
    // Also backs the public authRepository() accessor, so every call there yields a separate
    // AuthRepository with its own separate DAOs.
    return injectAuthRepository(AuthRepository_Factory.newInstance(serviceManager.get()));
  }

  private BackgroundRequestTaskBeanGreenDaoImpl createBackgroundRequestTaskBeanDao() {
    return new BackgroundRequestTaskBeanGreenDaoImpl(application.get());
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(serviceManager.get());
  }

  private BaseMessageRepository createBaseMessageRepository() {
    // Only the chat-group DAO is added after construction.
    return injectBaseMessageRepository(BaseMessageRepository_Factory.newInstance(serviceManager.get()));
  }

  /**
   * Returns a new builder for {@link DaggerAppComponent}.
   */
  public static Builder builder() {
    // The Builder constructor is private, so this is the only way to obtain one.
    return new Builder();
  }

  private ChatGroupBeanGreenDaoImpl createChatGroupBeanDao() {
    return new ChatGroupBeanGreenDaoImpl(application.get());
  }

  private CircleListBeanGreenDaoImpl createCircleListBeanDao() {
    return new CircleListBeanGreenDaoImpl(application.get());
  }

  private CommentedBeanGreenDaoImpl createCommentedBeanDao() {
    return new CommentedBeanGreenDaoImpl(application.get());
  }

  private DigedBeanGreenDaoImpl createDigedBeanDao() {
    return new DigedBeanGreenDaoImpl(application.get());
  }

  private DynamicCommentBeanGreenDaoImpl createDynamicCommentBeanDao() {
    return new DynamicCommentBeanGreenDaoImpl(application.get());
  }

  private DynamicDetailBeanGreenDaoImpl createDynamicDetailBeanDao() {
    return new DynamicDetailBeanGreenDaoImpl(application.get());
  }

  private DynamicToolBeanGreenDaoImpl createDynamicToolBeanDao() {
    return new DynamicToolBeanGreenDaoImpl(application.get());
  }

  private FeedTypeGreenDaoImpl createFeedTypeDao() {
    return new FeedTypeGreenDaoImpl(application.get());
  }

  private HotExcluedIdGreenDaoImpl createHotExcluedIdDao() {
    return new HotExcluedIdGreenDaoImpl(application.get());
  }

  private void initialize(final AppModule appModuleParam,
      final HttpClientModule httpClientModuleParam, final ServiceModule serviceModuleParam,
      final ImageModule imageModuleParam) {
    // The innermost assignment runs first: application is set, then cacheFile built from it, then
    // cache built from cacheFile. Later lines and the DAO helpers can therefore read all three
    // fields. On the first cache.get() the chain runs application, cache file, OkHttp Cache, each
    // computed only once.
    this.cache = DoubleCheck.provider(HttpClientModule_ProvideCacheFactory.create(httpClientModuleParam, this.cacheFile=DoubleCheck.provider(HttpClientModule_ProvideCacheFileFactory.create(httpClientModuleParam, this.application=DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam))))));
    this.interceptor = DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(httpClientModuleParam));
    // Reads cache and interceptor, so both must already be assigned above; the client itself is
    // created on the first retrofit.get().
    this.okHttpClient = DoubleCheck.provider(HttpClientModule_ProvideClientFactory.create(httpClientModuleParam, cache, interceptor));
    this.baseUrl = DoubleCheck.provider(HttpClientModule_ProvideBaseUrlFactory.create(httpClientModuleParam));
    this.gson = DoubleCheck.provider(HttpClientModule_ProGsonBuilderFactory.create(httpClientModuleParam));
    // retrofit is assigned as a side effect of building commonClient's argument from okHttpClient,
    // baseUrl and gson. If a line that reads retrofit were moved above this one, that factory
    // would receive the field's null value instead of a provider.
    this.commonClient = DoubleCheck.provider(ServiceModule_ProvideCommonServiceFactory.create(serviceModuleParam, this.retrofit=DoubleCheck.provider(HttpClientModule_ProvideRetrofitFactory.create(httpClientModuleParam, okHttpClient, baseUrl, gson))));
    this.passwordClient = DoubleCheck.provider(ServiceModule_ProvidePasswordClientFactory.create(serviceModuleParam, retrofit));
    this.userInfoClient = DoubleCheck.provider(ServiceModule_ProvideUserInfoClientFactory.create(serviceModuleParam, retrofit));
    this.followFansClient = DoubleCheck.provider(ServiceModule_ProvideFollowFansClientFactory.create(serviceModuleParam, retrofit));
    this.dynamicClient = DoubleCheck.provider(ServiceModule_ProvideDynamicClientFactory.create(serviceModuleParam, retrofit));
    this.walletClient = DoubleCheck.provider(ServiceModule_ProvideWalletClientFactory.create(serviceModuleParam, retrofit));
    this.easemobClient = DoubleCheck.provider(ServiceModule_ProvideEasemobClientFactory.create(serviceModuleParam, retrofit));
    // The circle client comes from the module's ProvideTopicClient factory.
    this.circleClient = DoubleCheck.provider(ServiceModule_ProvideTopicClientFactory.create(serviceModuleParam, retrofit));
    this.shopClient = DoubleCheck.provider(ServiceModule_ProvideShopClientFactory.create(serviceModuleParam, retrofit));
    this.kownledgeClient = DoubleCheck.provider(ServiceModule_ProvideKownledgeClientFactory.create(serviceModuleParam, retrofit));
    this.infoClient = DoubleCheck.provider(ServiceModule_ProvideInfoClientFactory.create(serviceModuleParam, retrofit));
    this.activitiesClient = DoubleCheck.provider(ServiceModule_ProvideActivitiesClientFactory.create(serviceModuleParam, retrofit));
    this.trainClient = DoubleCheck.provider(ServiceModule_ProvideTrainClientFactory.create(serviceModuleParam, retrofit));
    // Needs all thirteen client providers assigned above; ServiceManager is built from them on its
    // first get() and then reused.
    this.serviceManager = DoubleCheck.provider(ServiceManager_Factory.create(commonClient, passwordClient, userInfoClient, followFansClient, dynamicClient, walletClient, easemobClient, circleClient, shopClient, kownledgeClient, infoClient, activitiesClient, trainClient));
    // The image loader depends only on ImageModule, not on the HTTP chain.
    this.imageLoader = DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(imageModuleParam));
    // Assigned last but needs only retrofit, which is already set; it stays independent of
    // ServiceManager.
    this.qaClient = DoubleCheck.provider(ServiceModule_ProvideQAClientFactory.create(serviceModuleParam, retrofit));
  }

  @Override
  public Application Application() {
    // Returns the memoized Application, so repeated calls yield the same object.
    return application.get();
  }

  @Override
  public QAClient qaclient() {
    return qaClient.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoader.get();
  }

  @Override
  public ServiceManager serviceManager() {
    // Same ServiceManager instance for every caller of this component.
    return serviceManager.get();
  }

  @Override
  public AuthRepository authRepository() {
    // Unlike the memoized accessors above, this builds a new AuthRepository, with new DAOs, on
    // each call.
    return createAuthRepository();
  }

  @Override
  public void inject(AppApplication appApplication) {
    // Delegates to the private helper, whose returned instance is simply dropped here.
    injectAppApplication(appApplication);
  }

  @Override
  public void inject(KownledgeContainerViewPagerFragment kownledgeContainerFragment) {
    injectKownledgeContainerFragment(kownledgeContainerFragment);
  }

  @Override
  public void inject(GoodsDetailFragment goodsDetailFragment) {
    injectGoodsDetailFragment(goodsDetailFragment);
  }

  @Override
  public void inject(GoodsContainerViewPagerFragment goodsContainerFragment) {
    injectGoodsContainerFragment(goodsContainerFragment);
  }

  @Override
  public void inject(OnlineCourseViewPagerFragment djOnlineCourseFragment) {
  }

  @Override
  public void inject(BackgroundTaskHandler backgroundTaskHandler) {
    // The caller supplies the handler instance; only its fields are set here.
    injectBackgroundTaskHandler(backgroundTaskHandler);
  }

  @CanIgnoreReturnValue
  private AppApplication injectAppApplication(AppApplication instance) {
    // AppApplication gets a fresh SystemRepository with two DAOs and a fresh UserInfoRepository
    // whose AuthRepository carries thirteen DAOs. That is fifteen new DAO objects per injection,
    // all sharing one Application and one ServiceManager.
    AppApplication_MembersInjector.injectSystemRepository(instance, createSystemRepository());
    AppApplication_MembersInjector.injectUserInfoRepository(instance, createUserInfoRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserInfoRepository injectUserInfoRepository(UserInfoRepository instance) {
    // Set by field injection after construction, so the authRepository field is still null inside
    // UserInfoRepository's constructor.
    UserInfoRepository_MembersInjector.injectAuthRepository(instance, createAuthRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private KownledgeContainerViewPagerFragment injectKownledgeContainerFragment(KownledgeContainerViewPagerFragment instance) {
    // The fragment's KownledgeRepository is new for each injection and not shared with other
    // fragments.
    KownledgeContainerViewPagerFragment_MembersInjector.injectKownledgeRepository(instance, createKownledgeRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private SystemRepository injectSystemRepository(SystemRepository instance) {
    // Each SystemRepository gets its own pair of advert DAOs, so the SystemRepositories built for
    // AppApplication and BackgroundTaskHandler do not share them.
    SystemRepository_MembersInjector.injectAllAdvertListBeanGreenDao(instance, createAllAdvertListBeanDao());
    SystemRepository_MembersInjector.injectRealAdvertListBeanGreenDao(instance, createRealAdvertListBeanDao());
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsDetailFragment injectGoodsDetailFragment(GoodsDetailFragment instance) {
    // This DAO instance is separate from the ones held by any SystemRepository.
    GoodsDetailFragment_MembersInjector.injectAllAdvertListBeanGreenDao(instance, createAllAdvertListBeanDao());
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsContainerViewPagerFragment injectGoodsContainerFragment(GoodsContainerViewPagerFragment instance) {
    GoodsContainerViewPagerFragment_MembersInjector.injectShopRepository(instance, createShopRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private BackgroundTaskHandler injectBackgroundTaskHandler(BackgroundTaskHandler instance) {
    // Seven members are set in this order. Every repository among them is a new instance, so the
    // handler's SystemRepository is not the one AppApplication received.
    BackgroundTaskHandler_MembersInjector.injectApplication(instance, application.get());
    BackgroundTaskHandler_MembersInjector.injectBackgroundRequestTaskBeanGreenDao(instance, createBackgroundRequestTaskBeanDao());
    BackgroundTaskHandler_MembersInjector.injectSystemRepository(instance, createSystemRepository());
    BackgroundTaskHandler_MembersInjector.injectBaseDynamicRepository(instance, createBaseDynamicRepository());
    BackgroundTaskHandler_MembersInjector.injectUpLoadRepository(instance, createUpLoadRepository());
    BackgroundTaskHandler_MembersInjector.injectSendDynamicDataBeanV2GreenDao(instance, createSendDynamicDataBeanV2Dao());
    BackgroundTaskHandler_MembersInjector.injectBaseMessageRepository(instance, createBaseMessageRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private AuthRepository injectAuthRepository(AuthRepository instance) {
    // Application is the shared memoized one, while each of the thirteen DAOs below is newly
    // constructed for this repository.
    AuthRepository_MembersInjector.injectApplication(instance, application.get());
    AuthRepository_MembersInjector.injectUserInfoBeanGreenDao(instance, createUserInfoBeanDao());
    AuthRepository_MembersInjector.injectDynamicDetailBeanGreenDao(instance, createDynamicDetailBeanDao());
    AuthRepository_MembersInjector.injectTopDynamicBeanGreenDao(instance, createTopDynamicBeanDao());
    AuthRepository_MembersInjector.injectDynamicToolBeanGreenDao(instance, createDynamicToolBeanDao());
    AuthRepository_MembersInjector.injectDynamicCommentBeanGreenDao(instance, createDynamicCommentBeanDao());
    AuthRepository_MembersInjector.injectHotExcluedIdGreenDao(instance, createHotExcluedIdDao());
    AuthRepository_MembersInjector.injectFeedTypeGreenDao(instance, createFeedTypeDao());
    AuthRepository_MembersInjector.injectDigedBeanGreenDao(instance, createDigedBeanDao());
    AuthRepository_MembersInjector.injectCommentedBeanGreenDao(instance, createCommentedBeanDao());
    AuthRepository_MembersInjector.injectSystemConversationBeanGreenDao(instance, createSystemConversationBeanDao());
    AuthRepository_MembersInjector.injectRechargeSuccessBeanGreenDao(instance, createRechargeSuccessBeanDao());
    AuthRepository_MembersInjector.injectCircleListBeanGreenDao(instance, createCircleListBeanDao());
    AuthRepository_MembersInjector.injectUserTagBeanGreenDao(instance, createUserTagBeanDao());
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseMessageRepository injectBaseMessageRepository(BaseMessageRepository instance) {
    BaseMessageRepository_MembersInjector.injectChatGroupBeanGreenDao(instance, createChatGroupBeanDao());
    return instance;
  }

  /**
   * A builder for {@link DaggerAppComponent}.
   */
  public static final class Builder {
    /**
     * Module holders stay null until their setter runs; build() decides which of them may stay
     * null.
     */
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    private ServiceModule serviceModule;

    private ImageModule imageModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException rather than failing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    /**
     * Returns a new {@link AppComponent}.
     */
    public AppComponent build() {
      // Throws IllegalStateException if this module was never set; the same check applies to
      // httpClientModule and imageModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(httpClientModule, HttpClientModule.class);
      // ServiceModule is the only optional module: when its setter never ran, a default instance
      // is made with the no-argument constructor.
      if(serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(imageModule, ImageModule.class);
      // Each build() creates a separate component with its own singletons, so two builds yield two
      // HTTP stacks and two ServiceManagers.
      return new DaggerAppComponent(appModule, httpClientModule, serviceModule, imageModule);
    }
  }
}
