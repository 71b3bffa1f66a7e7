/*
 * Sets BindPhonePresenter's injected repository field directly, which works because the field is
 * package-private and this class shares its package. The presenter must already exist when this
 * runs.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class BindPhonePresenter_MembersInjector {
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.login.bind.BindPhonePresenter.mVertifyCodeRepository")
  public static void injectVertifyCodeRepository(BindPhonePresenter instance,
      VertifyCodeRepository mVertifyCodeRepository) {
    instance.mVertifyCodeRepository = mVertifyCodeRepository;
  }
}
