/*
 * Supplies DigedBeanGreenDaoImpl objects to Dagger: it keeps a provider of the Application, and
 * get() fetches that Application and passes it to newInstance, which runs the injected
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DigedBeanGreenDaoImpl_Factory implements Factory<DigedBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public DigedBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DigedBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance; nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static DigedBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new DigedBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static DigedBeanGreenDaoImpl newInstance(Application context) {
    return new DigedBeanGreenDaoImpl(context);
  }
}
