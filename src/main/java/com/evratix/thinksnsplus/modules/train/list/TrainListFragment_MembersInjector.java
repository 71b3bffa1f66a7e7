/*
 * Puts a TrainListPresenter into TrainListFragment's mTrainListPresenter field. This happens
 * either through injectMembers with a stored provider, or through the static
 * injectMTrainListPresenter with a presenter already in hand. The list component uses the static
 * path directly.
 */
package com.evratix.thinksnsplus.modules.train.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainListFragment_MembersInjector implements MembersInjector<TrainListFragment> {
  private final Provider<TrainListPresenter> trainListPresenterProvider;

  public TrainListFragment_MembersInjector(Provider<TrainListPresenter> trainListPresenterProvider) {
    this.trainListPresenterProvider = trainListPresenterProvider;
  }

  public static MembersInjector<TrainListFragment> create(
      Provider<TrainListPresenter> trainListPresenterProvider) {
    return new TrainListFragment_MembersInjector(trainListPresenterProvider);
  }

  @Override
  public void injectMembers(TrainListFragment instance) {
    // The provider is resolved on every call. Whether repeated injections get the same presenter
    // depends on that provider.
    injectMTrainListPresenter(instance, trainListPresenterProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private. The annotation records the field's
   * fully qualified name.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.list.TrainListFragment.mTrainListPresenter")
  public static void injectMTrainListPresenter(TrainListFragment instance,
      TrainListPresenter mTrainListPresenter) {
    instance.mTrainListPresenter = mTrainListPresenter;
  }
}
