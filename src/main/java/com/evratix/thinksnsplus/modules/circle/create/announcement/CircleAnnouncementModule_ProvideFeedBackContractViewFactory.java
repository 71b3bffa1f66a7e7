/*
 * Wraps CircleAnnouncementModule.provideFeedBackContractView() as a Dagger Factory so the
 * component can obtain the announcement screen's view. Both get() and the static
 * provideFeedBackContractView delegate to the module held in the field.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CircleAnnouncementModule_ProvideFeedBackContractViewFactory implements Factory<CircleAnnouncementContract.View> {
  private final CircleAnnouncementModule module;

  public CircleAnnouncementModule_ProvideFeedBackContractViewFactory(
      CircleAnnouncementModule module) {
    this.module = module;
  }

  @Override
  public CircleAnnouncementContract.View get() {
    return provideFeedBackContractView(module);
  }

  public static CircleAnnouncementModule_ProvideFeedBackContractViewFactory create(
      CircleAnnouncementModule module) {
    return new CircleAnnouncementModule_ProvideFeedBackContractViewFactory(module);
  }

  public static CircleAnnouncementContract.View provideFeedBackContractView(
      CircleAnnouncementModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null view fails here
    // rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedBackContractView());
  }
}
