/*
 * Sets ActivitiesUserPresenter's injected repository field. Both the presenter factory and any
 * object-graph injection call it.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users;

import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ActivitiesUserPresenter_MembersInjector {
  /**
   * Holds only a static helper, so it is never created.
   */
  private ActivitiesUserPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.activities.detail.users.ActivitiesUserPresenter.repository")
  public static void injectRepository(ActivitiesUserPresenter instance, ActivitiesRepository repository) {
    instance.repository = repository;
  }
}
