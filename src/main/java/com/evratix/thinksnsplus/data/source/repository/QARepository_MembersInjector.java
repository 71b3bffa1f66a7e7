/*
 * Writes a QAClient into QARepository.mQAClient. It can do this for an existing instance through
 * injectMembers, or through the static setter that QARepository_Factory calls right after
 * construction, so both paths share one field write.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class QARepository_MembersInjector implements MembersInjector<QARepository> {
  private final Provider<QAClient> qAClientProvider;

  public QARepository_MembersInjector(
      Provider<QAClient> qAClientProvider) {
    this.qAClientProvider = qAClientProvider;
  }

  public static MembersInjector<QARepository> create(
      Provider<QAClient> qAClientProvider) {
    return new QARepository_MembersInjector(qAClientProvider);
  }

  @Override
  public void injectMembers(QARepository instance) {
    // Asks the provider on every call, so injecting the same instance again overwrites the earlier
    // client.
    injectQAClient(instance, qAClientProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.data.source.repository.QARepository.mQAClient")
  public static void injectQAClient(QARepository instance, QAClient qAClient) {
    // This is a direct field write, so mQAClient must stay non-private, non-final and visible
    // within this package.
    instance.mQAClient = qAClient;
  }
}
