/*
 * Gets the view from the module and throws when it returns null, because provided values must be
 * non-null.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BindPhonePresenterModule_PrivodeViewFactory {
  public static BindPhoneContract.View privodeView(BindPhonePresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.privodeView());
  }
}
