/*
 * Builds a BindPhonePresenter for a view; its repository field is injected separately.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BindPhonePresenter_Factory {
  public static BindPhonePresenter newInstance(BindPhoneContract.View rootView) {
    return new BindPhonePresenter(rootView);
  }
}
