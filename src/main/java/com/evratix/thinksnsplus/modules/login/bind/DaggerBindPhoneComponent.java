/*
 * Builds a BindPhonePresenter and hands it to a BindPhoneActivity. The builder takes a
 * BindPhonePresenterModule and an AppComponent, and inject then runs one chain: it gets the view
 * from the module, constructs the presenter, sets its application, runs injectSetup, and sets both
 * repositories. Nothing is cached, so every inject call creates a new presenter and new
 * repositories, and each repository asks the AppComponent for its ServiceManager again.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  /**
   * Source of the Application and the ServiceManager. checkNotNullFromComponent turns a null from
   * either into a NullPointerException during inject, before the value reaches the presenter.
   */
  private final AppComponent appComponent;

  private final BindPhonePresenterModule bindPhonePresenterModule;

  private DaggerBindPhoneComponent(BindPhonePresenterModule bindPhonePresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.bindPhonePresenterModule = bindPhonePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh repository on each call, so no two presenters built here share one.
   */
  private VertifyCodeRepository createVertifyCodeRepository() {
    return new VertifyCodeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  /**
   * The module's view is the only constructor argument. Every other dependency is set on the
   * finished object by injectPresenter.
   */
  private BindPhonePresenter createPresenter() {
    return injectPresenter(BindPhonePresenter_Factory.newInstance(BindPhonePresenterModule_PrivodeViewFactory.privodeView(bindPhonePresenterModule)));
  }

  /**
   * Keeps the order the other presenters here use: the application field, then injectSetup, then
   * the BaseDynamicRepository and VertifyCodeRepository fields. The annotation means callers may
   * drop the returned instance, because it is the same object that was passed in.
   */
  @CanIgnoreReturnValue
  private BindPhonePresenter injectPresenter(BindPhonePresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createBaseDynamicRepository());
    BindPhonePresenter_MembersInjector.injectVertifyCodeRepository(instance, createVertifyCodeRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private BindPhoneActivity injectActivity(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * The only public entry point. Calling it twice on one activity builds a second presenter and
   * overwrites the first one in the activity's field.
   */
  @Override
  public void inject(BindPhoneActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both setters reject null at once with a NullPointerException. A setter that is never called
   * leaves its field null, and build catches that.
   */
  public static final class Builder {
    private BindPhonePresenterModule bindPhonePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bindPhonePresenterModule(BindPhonePresenterModule bindPhonePresenterModule) {
      this.bindPhonePresenterModule = Preconditions.checkNotNull(bindPhonePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either part was never set, build throws IllegalStateException naming that class. For
     * example, builder().appComponent(app).build() fails on BindPhonePresenterModule.
     */
    public BindPhoneComponent build() {
      Preconditions.checkBuilderRequirement(bindPhonePresenterModule, BindPhonePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindPhoneComponent(bindPhonePresenterModule, appComponent);
    }
  }
}
