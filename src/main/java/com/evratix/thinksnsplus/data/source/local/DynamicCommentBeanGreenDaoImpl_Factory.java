/*
 * Supplies DynamicCommentBeanGreenDaoImpl objects to Dagger: the factory keeps a provider of the
 * Application, and get() fetches that Application and passes it to newInstance, which runs the
 * injected constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public DynamicCommentBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl get() {
    // Each call asks the provider again and builds a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static DynamicCommentBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new DynamicCommentBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static DynamicCommentBeanGreenDaoImpl newInstance(Application context) {
    return new DynamicCommentBeanGreenDaoImpl(context);
  }
}
