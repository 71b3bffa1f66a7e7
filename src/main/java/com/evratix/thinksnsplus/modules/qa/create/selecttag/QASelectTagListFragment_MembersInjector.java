/*
 * Sets the presenter field of a QASelectTagListFragment from a provider. injectMembers asks the
 * provider once per call and passes the result to injectPresenter. DaggerQASelectTagListComponent
 * also calls injectPresenter directly, with its memoised presenter.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QASelectTagListFragment_MembersInjector implements MembersInjector<QASelectTagListFragment> {
  private final Provider<QASelectTagListPresenter> presenterProvider;

  public QASelectTagListFragment_MembersInjector(
      Provider<QASelectTagListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QASelectTagListFragment> create(
      Provider<QASelectTagListPresenter> presenterProvider) {
    return new QASelectTagListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QASelectTagListFragment instance) {
    // Whether fragments share one presenter depends on the provider. A DoubleCheck-wrapped
    // provider, as used by DaggerQASelectTagListComponent, gives every fragment the same one.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so mQASelectTagListPresenter must stay visible to this class.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.qa.create.selecttag.QASelectTagListFragment.mQASelectTagListPresenter")
  public static void injectPresenter(QASelectTagListFragment instance,
      QASelectTagListPresenter presenter) {
    instance.mQASelectTagListPresenter = presenter;
  }
}
