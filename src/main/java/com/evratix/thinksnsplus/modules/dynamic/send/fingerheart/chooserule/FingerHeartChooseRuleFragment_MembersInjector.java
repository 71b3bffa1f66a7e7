/*
 * Dagger members injector that sets the mRulePresenter field of a FingerHeartChooseRuleFragment.
 * The component calls the static injectRulePresenter directly with an already cached presenter. An
 * injector instance built by create instead pulls one from its own provider on each injectMembers
 * call.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FingerHeartChooseRuleFragment_MembersInjector implements MembersInjector<FingerHeartChooseRuleFragment> {
  private final Provider<FingerHeartChooseRulePresenter> presenterProvider;

  public FingerHeartChooseRuleFragment_MembersInjector(
      Provider<FingerHeartChooseRulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FingerHeartChooseRuleFragment> create(
      Provider<FingerHeartChooseRulePresenter> presenterProvider) {
    return new FingerHeartChooseRuleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FingerHeartChooseRuleFragment instance) {
    // Asks the provider once for each call, so repeated injection of one fragment gets whatever
    // the provider returns each time.
    injectRulePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule.FingerHeartChooseRuleFragment.mRulePresenter")
  public static void injectRulePresenter(FingerHeartChooseRuleFragment instance,
      FingerHeartChooseRulePresenter rulePresenter) {
    // Writes the field directly rather than through a setter, which is why mRulePresenter must be
    // visible to this class in the same package.
    instance.mRulePresenter = rulePresenter;
  }
}
