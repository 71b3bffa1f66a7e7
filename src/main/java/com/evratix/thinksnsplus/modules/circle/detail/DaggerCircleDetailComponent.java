/*
 * Dagger's implementation of the circle detail graph. inject builds a fresh CircleDetailPresenter
 * and sets it on the activity through BaseActivity_MembersInjector. The view comes from
 * CircleDetailPresenterModule, while Application and ServiceManager come from AppComponent and
 * feed new repository and local-store instances. The builder stores the two required inputs, and
 * build refuses to run without either one.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCircleDetailComponent implements CircleDetailComponent {
  private final CircleDetailPresenterModule circleDetailPresenterModule;

  private final AppComponent appComponent;

  private DaggerCircleDetailComponent(CircleDetailPresenterModule circleDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.circleDetailPresenterModule = circleDetailPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CircleDetailActivity circleDetailActivity) {
    injectCircleDetailActivity(circleDetailActivity);
  }

  private CircleDetailPresenter circleDetailPresenter() {
    // Application and ServiceManager are read and null-checked once per presenter; the lambdas
    // below capture these locals.
    Application application = Preconditions.checkNotNullFromComponent(appComponent.Application());
    ServiceManager serviceManager = Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // Providers are passed in the order the presenter factory expects. Each lambda makes a new
    // repository or store when called, and get() builds the presenter at once, so two presenters
    // never share these objects.
    return CircleDetailPresenter_Factory.create(
        circleDetailPresenterModule::provideCircleDetailContractView,
        () -> new SendDynamicDataBeanV2GreenDaoImpl(application),
        () -> new BaseCircleRepository(serviceManager),
        () -> new BaseRewardRepository(serviceManager),
        () -> new CommentRepository(serviceManager),
        () -> application,
        () -> new BaseDynamicRepository(serviceManager)).get();
  }

  @CanIgnoreReturnValue
  private CircleDetailActivity injectCircleDetailActivity(CircleDetailActivity instance) {
    // Each inject call creates its own presenter, so calling it twice gives the activity a second,
    // separate instance.
    BaseActivity_MembersInjector.injectPresenter(instance, circleDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private CircleDetailPresenterModule circleDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circleDetailPresenterModule(CircleDetailPresenterModule circleDetailPresenterModule) {
      this.circleDetailPresenterModule = Preconditions.checkNotNull(circleDetailPresenterModule);
      return this;
    }

    /**
     * The share policy the module offers is not asked for by this graph.
     */
    public Builder shareModule(ShareModule shareModule) {
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CircleDetailComponent build() {
      // build throws if the presenter module or AppComponent was never set; the setters already
      // reject null.
      Preconditions.checkBuilderRequirement(circleDetailPresenterModule, CircleDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleDetailComponent(circleDetailPresenterModule, appComponent);
    }
  }
}
