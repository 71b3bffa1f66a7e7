/*
 * Turns a QASelectTagPresenterModule into a provider of the list view. get delegates to the static
 * provideListView, which calls the module's provideListView on every request and rejects a null
 * result. The module is stored at construction and used only when get is called.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class QASelectTagPresenterModule_ProvideListViewFactory implements Factory<QASelectTagListContract.View> {
  private final QASelectTagPresenterModule module;

  public QASelectTagPresenterModule_ProvideListViewFactory(QASelectTagPresenterModule module) {
    this.module = module;
  }

  @Override
  public QASelectTagListContract.View get() {
    return provideListView(module);
  }

  public static QASelectTagPresenterModule_ProvideListViewFactory create(
      QASelectTagPresenterModule module) {
    return new QASelectTagPresenterModule_ProvideListViewFactory(module);
  }

  public static QASelectTagListContract.View provideListView(QASelectTagPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // provider never yields a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideListView());
  }
}
