/*
 * Supplies ChatGroupBeanGreenDaoImpl objects to Dagger: the factory holds a provider of the
 * Application, and get() fetches it and passes it to newInstance, which calls the injected
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatGroupBeanGreenDaoImpl_Factory implements Factory<ChatGroupBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public ChatGroupBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatGroupBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a fresh instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static ChatGroupBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new ChatGroupBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static ChatGroupBeanGreenDaoImpl newInstance(Application context) {
    return new ChatGroupBeanGreenDaoImpl(context);
  }
}
