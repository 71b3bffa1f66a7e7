/*
 * Fills CircleReviewUserPresenter's lateinit repository field after construction. It writes the
 * field directly because Kotlin exposes it with the property's visibility. requestNetData needs
 * the field set before it runs.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CircleReviewUserPresenter_MembersInjector {
  private CircleReviewUserPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.detail.joined.review.CircleReviewUserPresenter.baseCircleRepository")
  public static void injectBaseCircleRepository(CircleReviewUserPresenter instance, BaseCircleRepository baseCircleRepository) {
    instance.baseCircleRepository = baseCircleRepository;
  }
}
