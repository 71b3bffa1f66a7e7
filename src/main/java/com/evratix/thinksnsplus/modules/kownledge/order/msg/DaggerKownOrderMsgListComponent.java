/*
 * Wires the knowledge-order list fragment to its presenter. Unlike the study detail component, the
 * presenter comes from KownOrderMsgListPresenter_Factory wrapped in DoubleCheck, so every inject
 * call on one component instance hands out the same presenter. The Builder requires the presenter
 * module and the AppComponent and rejects null for both.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerKownOrderMsgListComponent implements KownOrderMsgListComponent {
  private final Provider<KownOrderMsgListPresenter> kownOrderMsgListPresenterProvider;

  private DaggerKownOrderMsgListComponent(KownOrderMsgListPresenterModule module, AppComponent appComponent) {
    // The lambdas put off the calls into AppComponent until the presenter is first built, and
    // throw at that point if the AppComponent returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck keeps the first presenter made, so the repositories created inside that one
    // factory call are also made once per component.
    this.kownOrderMsgListPresenterProvider = DoubleCheck.provider(KownOrderMsgListPresenter_Factory.create(
        KownOrderMsgListPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), KownledgeRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KownOrderMsgListFragment fragment) {
    // Writes the Kotlin lateinit property's field directly; the first call builds the presenter,
    // and later calls reuse it.
    fragment.presenter = kownOrderMsgListPresenterProvider.get();
  }

  public static final class Builder {
    private KownOrderMsgListPresenterModule kownOrderMsgListPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder kownOrderMsgListPresenterModule(KownOrderMsgListPresenterModule module) {
      this.kownOrderMsgListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public KownOrderMsgListComponent build() {
      Preconditions.checkBuilderRequirement(kownOrderMsgListPresenterModule, KownOrderMsgListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKownOrderMsgListComponent(kownOrderMsgListPresenterModule, appComponent);
    }
  }
}
