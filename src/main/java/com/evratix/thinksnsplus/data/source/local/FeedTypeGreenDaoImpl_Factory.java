/*
 * Supplies FeedTypeGreenDaoImpl objects to Dagger: it keeps a provider of the Application, and
 * get() fetches that Application and passes it to newInstance, which runs the injected
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FeedTypeGreenDaoImpl_Factory implements Factory<FeedTypeGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public FeedTypeGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedTypeGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance; nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static FeedTypeGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new FeedTypeGreenDaoImpl_Factory(contextProvider);
  }

  public static FeedTypeGreenDaoImpl newInstance(Application context) {
    return new FeedTypeGreenDaoImpl(context);
  }
}
