/*
 * Dagger factory that turns FingerHeartChooseRuleModule.provideListView into a Provider of the
 * contract View. It keeps no cache, so each get calls the module again.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FingerHeartChooseRuleModule_ProvideListViewFactory implements Factory<FingerHeartChooseRuleContract.View> {
  private final FingerHeartChooseRuleModule module;

  public FingerHeartChooseRuleModule_ProvideListViewFactory(FingerHeartChooseRuleModule module) {
    this.module = module;
  }

  @Override
  public FingerHeartChooseRuleContract.View get() {
    return provideListView(module);
  }

  public static FingerHeartChooseRuleModule_ProvideListViewFactory create(FingerHeartChooseRuleModule module) {
    return new FingerHeartChooseRuleModule_ProvideListViewFactory(module);
  }

  public static FingerHeartChooseRuleContract.View provideListView(
      FingerHeartChooseRuleModule instance) {
    // The module's provideListView must not return null. If it does, Dagger's
    // checkNotNullFromProvides throws a NullPointerException here instead of passing null into the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideListView());
  }
}
