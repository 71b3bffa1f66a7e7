/*
 * Exposes the module's provideContractView method as a Factory. The component can then pass the
 * list view to the presenter factory as a provider.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseExamPresenterModule_ProvideListViewFactory implements Factory<ChooseExamListContract.View> {
  private final ChooseExamPresenterModule module;

  public ChooseExamPresenterModule_ProvideListViewFactory(ChooseExamPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseExamListContract.View get() {
    // The module is asked again on each get. Nothing is cached at this level.
    return proxyProvideListView(module);
  }

  public static ChooseExamPresenterModule_ProvideListViewFactory create(
      ChooseExamPresenterModule module) {
    return new ChooseExamPresenterModule_ProvideListViewFactory(module);
  }

  public static ChooseExamListContract.View proxyProvideListView(ChooseExamPresenterModule instance) {
    // If provideContractView returns null, this throws here, and the null never reaches the
    // presenter constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
