/*
 * Wraps ActivitiesContainerPresenterModule as a Factory of the container view. Both get and the
 * static provideContainerView call the module's provideContainerView and throw if it returns null.
 * The same module is asked on each call, so its one stored view comes back every time.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivitiesContainerPresenterModule_ProvideContainerViewFactory implements Factory<ActivitiesMainContract.ContainerView> {
  private final ActivitiesContainerPresenterModule module;

  public ActivitiesContainerPresenterModule_ProvideContainerViewFactory(ActivitiesContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesMainContract.ContainerView get() {
    return provideContainerView(module);
  }

  public static ActivitiesContainerPresenterModule_ProvideContainerViewFactory create(ActivitiesContainerPresenterModule module) {
    return new ActivitiesContainerPresenterModule_ProvideContainerViewFactory(module);
  }

  public static ActivitiesMainContract.ContainerView provideContainerView(ActivitiesContainerPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContainerView());
  }
}
