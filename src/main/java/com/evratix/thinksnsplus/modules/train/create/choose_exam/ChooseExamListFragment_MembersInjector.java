/*
 * Puts a presenter into a choose-exam list fragment. injectMembers asks the held provider for a
 * presenter and passes it to the static injectPresenter, which writes it straight into the
 * fragment's mChooseExamListPresenter field.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseExamListFragment_MembersInjector implements MembersInjector<ChooseExamListFragment> {
  private final Provider<ChooseExamListPresenter> presenterProvider;

  public ChooseExamListFragment_MembersInjector(Provider<ChooseExamListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseExamListFragment> create(
      Provider<ChooseExamListPresenter> presenterProvider) {
    return new ChooseExamListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseExamListFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends on the provider passed in. A caching provider, for example, hands back the same
    // instance each time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_exam.ChooseExamListFragment.mChooseExamListPresenter")
  public static void injectPresenter(ChooseExamListFragment instance,
      ChooseExamListPresenter presenter) {
    instance.mChooseExamListPresenter = presenter;
  }
}
