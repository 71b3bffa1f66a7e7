/*
 * Writes a VoteRecordListPresenter into the fragment's mVoteRecordListPresenter field. An injector
 * made through create() holds a provider and fetches from it on each injectMembers call. The
 * static injectPresenter takes a ready presenter, which lets a component supply its own memoized
 * instance.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordListFragment_MembersInjector
    implements MembersInjector<VoteRecordListFragment> {
  private final Provider<VoteRecordListPresenter> mVoteRecordListPresenterProvider;

  public VoteRecordListFragment_MembersInjector(
      Provider<VoteRecordListPresenter> mVoteRecordListPresenterProvider) {
    this.mVoteRecordListPresenterProvider = mVoteRecordListPresenterProvider;
  }

  public static MembersInjector<VoteRecordListFragment> create(
      Provider<VoteRecordListPresenter> mVoteRecordListPresenterProvider) {
    return new VoteRecordListFragment_MembersInjector(mVoteRecordListPresenterProvider);
  }

  @Override
  public void injectMembers(VoteRecordListFragment instance) {
    // Calls get() once per injection. Whether two fragments share a presenter depends on the
    // provider passed in: with a DoubleCheck provider they do.
    injectPresenter(instance, mVoteRecordListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.VoteRecordListFragment.mVoteRecordListPresenter")
  public static void injectPresenter(
      VoteRecordListFragment instance, VoteRecordListPresenter mVoteRecordListPresenter) {
    // This is a plain field assignment, so the field must stay non-private and keep the name given
    // in the annotation above, or this line stops compiling.
    instance.mVoteRecordListPresenter = mVoteRecordListPresenter;
  }
}
