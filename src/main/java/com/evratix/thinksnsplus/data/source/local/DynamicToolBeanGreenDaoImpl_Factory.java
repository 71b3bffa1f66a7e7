/*
 * Supplies DynamicToolBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of the
 * Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicToolBeanGreenDaoImpl_Factory implements Factory<DynamicToolBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public DynamicToolBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicToolBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static DynamicToolBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new DynamicToolBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static DynamicToolBeanGreenDaoImpl newInstance(Application context) {
    return new DynamicToolBeanGreenDaoImpl(context);
  }
}
