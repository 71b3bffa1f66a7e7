/*
 * Generated Dagger factory for ShareModule's policy binding. Both get and the static
 * provideSharePolicy call the module's provider method, so every call yields a fresh policy.
 * checkNotNullFromProvides throws if the module returns null. A component can call the static
 * method directly instead of holding a factory instance.
 */
package com.evratix.baseproject.impl.share;

import com.evratix.baseproject.share.SharePolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
  private final ShareModule module;

  public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public SharePolicy get() {
    return provideSharePolicy(module);
  }

  public static ShareModule_ProvideSharePolicyFactory create(ShareModule module) {
    return new ShareModule_ProvideSharePolicyFactory(module);
  }

  public static SharePolicy provideSharePolicy(ShareModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharePolicy());
  }
}
