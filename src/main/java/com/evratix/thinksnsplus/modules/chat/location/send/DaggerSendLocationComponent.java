/*
 * Wires a SendLocationActivity to a new SendLocationPresenter. The Builder takes the presenter
 * module, which supplies the view, and the app component, which supplies the Application and the
 * service manager, and build checks that both were given. Each inject call makes a fresh presenter
 * through createPresenter, fills its fields through injectPresenter, and hands it to the activity
 * as its presenter.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSendLocationComponent implements SendLocationComponent {
  private final SendLocationPresenterModule sendLocationPresenterModule;

  private final AppComponent appComponent;

  private DaggerSendLocationComponent(SendLocationPresenterModule sendLocationPresenterModuleParam,
      AppComponent appComponentParam) {
    this.sendLocationPresenterModule = sendLocationPresenterModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  // The view comes from the module, so the presenter is tied to whatever view the module was built
  // with; a new presenter is made on each call.
  private SendLocationPresenter createPresenter() {
    return injectPresenter(SendLocationPresenter_Factory.newInstance(SendLocationPresenterModule_ProvideSendLocationContractViewFactory.proxyProvideSendLocationContractView(sendLocationPresenterModule)));
  }

  // A new repository is built for each presenter; checkNotNullFromComponent throws if the app
  // component returns a null service manager.
  private BaseDynamicRepository createRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  @CanIgnoreReturnValue
  private SendLocationActivity injectActivity(SendLocationActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  // The application is set first, then injectSetup runs, then the repository is set.
  // SendLocationPresenter_Factory.get and the members injector use the same order, so change all
  // three together.
  @CanIgnoreReturnValue
  private SendLocationPresenter injectPresenter(SendLocationPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createRepository());
    return instance;
  }

  // This is the only entry point, and each call creates its own presenter and repository.
  @Override
  public void inject(SendLocationActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private SendLocationPresenterModule sendLocationPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sendLocationPresenterModule(SendLocationPresenterModule sendLocationPresenterModule) {
      // Null is rejected here, at the setter, rather than at build.
      this.sendLocationPresenterModule = Preconditions.checkNotNull(sendLocationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SendLocationComponent build() {
      // Both parts are required, so build throws if either setter was never called.
      Preconditions.checkBuilderRequirement(sendLocationPresenterModule, SendLocationPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendLocationComponent(sendLocationPresenterModule, appComponent);
    }
  }
}
