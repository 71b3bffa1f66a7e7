/*
 * Creates a CircleReviewUserPresenter from its view only. baseCircleRepository stays unset until
 * CircleReviewUserPresenter_MembersInjector fills it, and reading it before then throws.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserContract;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CircleReviewUserPresenter_Factory {
  private CircleReviewUserPresenter_Factory() {
  }

  public static CircleReviewUserPresenter newInstance(JoinedUserContract.View rootView) {
    return new CircleReviewUserPresenter(rootView);
  }
}
