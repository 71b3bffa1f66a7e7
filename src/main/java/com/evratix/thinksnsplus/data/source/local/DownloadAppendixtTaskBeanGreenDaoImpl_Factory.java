/*
 * Supplies DownloadAppendixtTaskBeanGreenDaoImpl objects to Dagger: the factory keeps a provider
 * of the Application, and get() fetches that Application and passes it to newInstance, which runs
 * the injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadAppendixtTaskBeanGreenDaoImpl_Factory implements Factory<DownloadAppendixtTaskBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public DownloadAppendixtTaskBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadAppendixtTaskBeanGreenDaoImpl get() {
    // Every call asks the provider again and builds a separate instance, so two calls never return
    // the same object.
    return newInstance(contextProvider.get());
  }

  public static DownloadAppendixtTaskBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new DownloadAppendixtTaskBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static DownloadAppendixtTaskBeanGreenDaoImpl newInstance(Application context) {
    return new DownloadAppendixtTaskBeanGreenDaoImpl(context);
  }
}
