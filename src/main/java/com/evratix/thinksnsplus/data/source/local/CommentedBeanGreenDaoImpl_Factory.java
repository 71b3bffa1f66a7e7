/*
 * Supplies CommentedBeanGreenDaoImpl objects to Dagger: it stores a provider of the Application,
 * and get() fetches that Application and hands it to newInstance, which runs the injected
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentedBeanGreenDaoImpl_Factory implements Factory<CommentedBeanGreenDaoImpl> {
  private final Provider<Application> contextProvider;

  public CommentedBeanGreenDaoImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentedBeanGreenDaoImpl get() {
    // Each call asks the provider again and returns a new instance, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static CommentedBeanGreenDaoImpl_Factory create(Provider<Application> contextProvider) {
    return new CommentedBeanGreenDaoImpl_Factory(contextProvider);
  }

  public static CommentedBeanGreenDaoImpl newInstance(Application context) {
    return new CommentedBeanGreenDaoImpl(context);
  }
}
