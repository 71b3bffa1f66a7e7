/*
 * Writes the knowledge repository into KownledgeContainerViewPagerFragment from a provider.
 * injectMembers asks the provider for a value on every call, so whether fragments share one
 * repository depends on the provider passed to create. The static injectKownledgeRepository lets a
 * component write the field directly, without an injector instance.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class KownledgeContainerViewPagerFragment_MembersInjector implements MembersInjector<KownledgeContainerViewPagerFragment> {
  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public KownledgeContainerViewPagerFragment_MembersInjector(Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<KownledgeContainerViewPagerFragment> create(Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new KownledgeContainerViewPagerFragment_MembersInjector(kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(KownledgeContainerViewPagerFragment instance) {
    // A fresh provider call on each injection; the injector keeps no value of its own.
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field that is assigned; the field must stay non-private in this
   * package for the direct write to compile.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment.mKownledgeRepository")
  public static void injectKownledgeRepository(KownledgeContainerViewPagerFragment instance, KownledgeRepository kownledgeRepository) {
    instance.mKownledgeRepository = kownledgeRepository;
  }
}
