/*
 * Turns LookCertificateModule.provideView into a Factory of NormalContract.View. get and the
 * static method both call provideView afresh on each use, and a null result throws
 * NullPointerException.
 */
package com.evratix.thinksnsplus.modules.online_course.certificate.look;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LookCertificateModule_ProvideContractView$app_releaseFactory implements Factory<NormalContract.View> {
  private final LookCertificateModule module;

  public LookCertificateModule_ProvideContractView$app_releaseFactory(
      LookCertificateModule module) {
    this.module = module;
  }

  @Override
  public NormalContract.View get() {
    return provideContractView(module);
  }

  public static LookCertificateModule_ProvideContractView$app_releaseFactory create(
      LookCertificateModule module) {
    return new LookCertificateModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * The static form lets a component get the view without creating this factory.
   */
  public static NormalContract.View provideContractView(LookCertificateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
