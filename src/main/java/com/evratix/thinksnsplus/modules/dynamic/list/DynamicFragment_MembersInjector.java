/*
 * Assigns a DynamicPresenter into DynamicFragment's mDynamicPresenter field. injectMembers calls
 * presenterProvider.get() on every call, while the static injectDynamicPresenter is also called
 * directly by the component with a presenter it already holds.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> presenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> presenterProvider) {
    return new DynamicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    injectDynamicPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so mDynamicPresenter must stay visible from this package; a null
  // presenter is stored as is.
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment.mDynamicPresenter")
  public static void injectDynamicPresenter(DynamicFragment instance,
      DynamicPresenter dynamicPresenter) {
    instance.mDynamicPresenter = dynamicPresenter;
  }
}
