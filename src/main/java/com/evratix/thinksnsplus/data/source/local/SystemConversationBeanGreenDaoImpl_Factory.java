/*
 * Supplies SystemConversationBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of
 * the Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SystemConversationBeanGreenDaoImpl_Factory implements Factory<SystemConversationBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public SystemConversationBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemConversationBeanGreenDaoImpl get() {
    // Every call asks the provider again and builds a separate instance, so nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static SystemConversationBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new SystemConversationBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static SystemConversationBeanGreenDaoImpl newInstance(Application context) {
    return new SystemConversationBeanGreenDaoImpl(context);
  }
}
