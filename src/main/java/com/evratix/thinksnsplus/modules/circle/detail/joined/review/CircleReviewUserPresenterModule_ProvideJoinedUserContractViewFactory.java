/*
 * Calls the module's provider for the component. checkNotNullFromProvides throws
 * NullPointerException if the module returns null, so a null view fails here and not inside the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CircleReviewUserPresenterModule_ProvideJoinedUserContractViewFactory {
  private CircleReviewUserPresenterModule_ProvideJoinedUserContractViewFactory() {
  }

  public static JoinedUserContract.View provideJoinedUserContractView(CircleReviewUserPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJoinedUserContractView());
  }
}
