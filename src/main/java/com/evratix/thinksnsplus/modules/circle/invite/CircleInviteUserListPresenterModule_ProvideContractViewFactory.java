/*
 * Provider for CircleInviteUserListContract.View that keeps the module and asks it again on every
 * get. checkNotNullFromProvides throws NullPointerException when the module returns null, so no
 * null view is handed out; create only wraps the module.
 */
package com.evratix.thinksnsplus.modules.circle.invite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CircleInviteUserListPresenterModule_ProvideContractViewFactory implements Factory<CircleInviteUserListContract.View> {
  private final CircleInviteUserListPresenterModule module;

  public CircleInviteUserListPresenterModule_ProvideContractViewFactory(CircleInviteUserListPresenterModule module) {
    this.module = module;
  }

  @Override
  public CircleInviteUserListContract.View get() {
    return Preconditions.checkNotNullFromProvides(module.provideContractView());
  }

  public static CircleInviteUserListPresenterModule_ProvideContractViewFactory create(CircleInviteUserListPresenterModule module) {
    return new CircleInviteUserListPresenterModule_ProvideContractViewFactory(module);
  }
}
