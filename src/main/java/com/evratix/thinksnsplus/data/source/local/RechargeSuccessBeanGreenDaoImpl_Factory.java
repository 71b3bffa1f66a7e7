/*
 * Supplies RechargeSuccessBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of the
 * Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RechargeSuccessBeanGreenDaoImpl_Factory implements Factory<RechargeSuccessBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public RechargeSuccessBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RechargeSuccessBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static RechargeSuccessBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new RechargeSuccessBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static RechargeSuccessBeanGreenDaoImpl newInstance(Application context) {
    return new RechargeSuccessBeanGreenDaoImpl(context);
  }
}
