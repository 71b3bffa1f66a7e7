/*
 * Supplies QARepository instances to Dagger: get() builds one with the no-argument constructor,
 * then fills its client field through QARepository_MembersInjector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class QARepository_Factory implements Factory<QARepository> {
  private final Provider<QAClient> qAClientProvider;

  public QARepository_Factory(
      Provider<QAClient> qAClientProvider) {
    this.qAClientProvider = qAClientProvider;
  }

  @Override
  public QARepository get() {
    QARepository instance = newInstance();
    // The client is injected into the field after construction, so the constructor cannot see it
    // yet. The provider is queried once per get() call.
    QARepository_MembersInjector.injectQAClient(instance, qAClientProvider.get());
    return instance;
  }

  public static QARepository_Factory create(
      Provider<QAClient> qAClientProvider) {
    return new QARepository_Factory(qAClientProvider);
  }

  public static QARepository newInstance() {
    return new QARepository();
  }
}
