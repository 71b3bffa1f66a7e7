/*
 * Sets the fragment's mVoteRecordListPresenter field to a VoteRecordDetailListPresenter. An
 * instance made by create() pulls a presenter from its provider on every injectMembers call. The
 * static injectPresenter assigns a presenter the caller already has; the component uses this form
 * with its DoubleCheck-memoized presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordDetailListFragment_MembersInjector
    implements MembersInjector<VoteRecordDetailListFragment> {
  private final Provider<VoteRecordDetailListPresenter> mVoteRecordListPresenterProvider;

  public VoteRecordDetailListFragment_MembersInjector(
      Provider<VoteRecordDetailListPresenter> mVoteRecordListPresenterProvider) {
    this.mVoteRecordListPresenterProvider = mVoteRecordListPresenterProvider;
  }

  public static MembersInjector<VoteRecordDetailListFragment> create(
      Provider<VoteRecordDetailListPresenter> mVoteRecordListPresenterProvider) {
    return new VoteRecordDetailListFragment_MembersInjector(mVoteRecordListPresenterProvider);
  }

  @Override
  public void injectMembers(VoteRecordDetailListFragment instance) {
    // Asks the provider again on each call, so fragments share a presenter only when that provider
    // returns the same one each time.
    injectPresenter(instance, mVoteRecordListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail.VoteRecordDetailListFragment.mVoteRecordListPresenter")
  public static void injectPresenter(VoteRecordDetailListFragment instance, VoteRecordDetailListPresenter mVoteRecordListPresenter) {
    // A direct assignment, so renaming the field or making it private breaks this line. The
    // annotation records which field it writes.
    instance.mVoteRecordListPresenter = mVoteRecordListPresenter;
  }
}
