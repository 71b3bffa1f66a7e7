/*
 * Supplies the list screen's contract view by delegating to
 * KZCategoryManagePresenterModule.provideView on every request, with no caching.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class KZCategoryManagePresenterModule_ProvideListViewFactory implements Factory<KZCategoryManageListContract.View> {
  private final KZCategoryManagePresenterModule module;

  public KZCategoryManagePresenterModule_ProvideListViewFactory(
      KZCategoryManagePresenterModule module) {
    this.module = module;
  }

  @Override
  public KZCategoryManageListContract.View get() {
    // Each get() asks the module again. Any sharing is decided by the module's own implementation
    // or by the component's memoized presenter.
    return provideListView(module);
  }

  public static KZCategoryManagePresenterModule_ProvideListViewFactory create(
      KZCategoryManagePresenterModule module) {
    return new KZCategoryManagePresenterModule_ProvideListViewFactory(module);
  }

  public static KZCategoryManageListContract.View provideListView(
      KZCategoryManagePresenterModule module) {
    // Throws NullPointerException if the module returns null, so the presenter constructor never
    // receives a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
