/*
 * Creates order list presenters from four providers: the view, the application, the dynamic
 * repository and the knowledge repository. Each get call builds a new presenter and pulls a fresh
 * value from every provider. Keeping one presenter per component is left to the DoubleCheck
 * wrapper in DaggerKownOrderMsgListComponent.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class KownOrderMsgListPresenter_Factory implements Factory<KownOrderMsgListPresenter> {
  private final Provider<KownOrderMsgListContract.View> rootViewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public KownOrderMsgListPresenter_Factory(Provider<KownOrderMsgListContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public KownOrderMsgListPresenter get() {
    // The constructor sees only the view. The application, setup and both repositories are set
    // afterwards, in this order, so the presenter must not use them before get returns.
    KownOrderMsgListPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // A direct write to the lateinit field marked @Inject.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
    return instance;
  }

  public static KownOrderMsgListPresenter_Factory create(Provider<KownOrderMsgListContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new KownOrderMsgListPresenter_Factory(rootViewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  /**
   * Returns a presenter with none of its fields injected yet.
   */
  public static KownOrderMsgListPresenter newInstance(KownOrderMsgListContract.View rootView) {
    return new KownOrderMsgListPresenter(rootView);
  }
}
