/*
 * Sets the repository field of an ActivitiesContainerPresenter through the static
 * injectRepository. The private constructor keeps the class from being instantiated.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ActivitiesContainerPresenter_MembersInjector {
  private ActivitiesContainerPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.activities.container.ActivitiesContainerPresenter.repository")
  public static void injectRepository(ActivitiesContainerPresenter instance, ActivitiesRepository repository) {
    instance.repository = repository;
  }
}
