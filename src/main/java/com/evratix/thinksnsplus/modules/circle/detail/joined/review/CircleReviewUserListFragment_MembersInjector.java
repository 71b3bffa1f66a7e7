/*
 * Sets CircleReviewUserListFragment's presenter field directly. Kotlin exposes a lateinit
 * property's backing field with the property's visibility, which lets Java assign it.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CircleReviewUserListFragment_MembersInjector {
  private CircleReviewUserListFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.detail.joined.review.CircleReviewUserListFragment.presenter")
  public static void injectPresenter(CircleReviewUserListFragment instance, CircleReviewUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
