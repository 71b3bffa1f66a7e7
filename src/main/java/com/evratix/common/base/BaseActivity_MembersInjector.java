/*
 * Dagger's injector for the presenter field. create wraps a Provider, and injectMembers asks it
 * for a presenter on each call and writes it into BaseActivity.mPresenter through the static
 * injectPresenter. Other generated code can call injectPresenter with a presenter it already
 * holds. The field is protected and in the same package, so direct assignment compiles.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.i.IBasePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the presenter field of BaseActivity.
 */
@DaggerGenerated
public final class BaseActivity_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Provider.get runs on every injection; whether it returns a new presenter or a shared one
    // depends on the binding's scope.
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.common.base.BaseActivity.mPresenter")
  public static <P extends IBasePresenter> void injectPresenter(BaseActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
