/*
 * Supplies TopDynamicBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of the
 * Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TopDynamicBeanGreenDaoImpl_Factory implements Factory<TopDynamicBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public TopDynamicBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TopDynamicBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static TopDynamicBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new TopDynamicBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static TopDynamicBeanGreenDaoImpl newInstance(Application context) {
    return new TopDynamicBeanGreenDaoImpl(context);
  }
}
