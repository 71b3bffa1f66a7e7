/*
 * Supplies SendDynamicDataBeanV2GreenDaoImpl objects to Dagger: the factory keeps a provider of
 * the Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendDynamicDataBeanV2GreenDaoImpl_Factory implements Factory<SendDynamicDataBeanV2GreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public SendDynamicDataBeanV2GreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendDynamicDataBeanV2GreenDaoImpl get() {
    // Every call asks the provider again and builds a separate instance, so nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static SendDynamicDataBeanV2GreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new SendDynamicDataBeanV2GreenDaoImpl_Factory(contextProvider);
  }

  public static SendDynamicDataBeanV2GreenDaoImpl newInstance(Application context) {
    return new SendDynamicDataBeanV2GreenDaoImpl(context);
  }
}
