/*
 * Supplies UserTagBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of the
 * Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserTagBeanGreenDaoImpl_Factory implements Factory<UserTagBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public UserTagBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserTagBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance; nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static UserTagBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new UserTagBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static UserTagBeanGreenDaoImpl newInstance(Application context) {
    return new UserTagBeanGreenDaoImpl(context);
  }
}
