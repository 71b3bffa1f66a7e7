/*
 * Fills a BasePresenter after construction. injectMembers takes the Application from its provider,
 * stores it in the presenter's field and then runs the presenter's setup(). That setup gives the
 * view its presenter and, if the presenter asks for it, joins the event bus.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBaseView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects BasePresenter's members: the application first, then the setup method.
 */
@DaggerGenerated
public final class BasePresenter_MembersInjector<V extends IBaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Application> mContextProvider;

  public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static <V extends IBaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Application> mContextProvider) {
    return new BasePresenter_MembersInjector<V>(mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectApplication(instance, mContextProvider.get());
    // With the field already set, anything setup() calls can already use mContext.
    injectSetup(instance);
  }

  @InjectedFieldSignature("com.evratix.common.mvp.BasePresenter.mContext")
  public static <V extends IBaseView> void injectApplication(BasePresenter<V> instance,
      Application mContext) {
    // The field is written directly; this works because the injector sits in the presenter's
    // package and the field is protected.
    instance.mContext = mContext;
  }

  public static <V extends IBaseView> void injectSetup(BasePresenter<V> instance) {
    instance.setup();
  }
}
