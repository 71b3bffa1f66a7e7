/*
 * Supplies CircleListBeanGreenDaoImpl objects to Dagger: it keeps a provider of the Application,
 * and get() fetches that Application and hands it to newInstance, which runs the injected
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleListBeanGreenDaoImpl_Factory implements Factory<CircleListBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public CircleListBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CircleListBeanGreenDaoImpl get() {
    // Every call asks the provider again and builds a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static CircleListBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new CircleListBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static CircleListBeanGreenDaoImpl newInstance(Application context) {
    return new CircleListBeanGreenDaoImpl(context);
  }
}
