/*
 * Static setters that write the create presenter's two repository fields. The factory calls them
 * after construction, and the private constructor keeps the class from being instantiated.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CreateActivitiesPresenter_MembersInjector {
  private CreateActivitiesPresenter_MembersInjector() {
  }

  /**
   * The annotation names the fully qualified field that this method fills.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesPresenter.repository")
  public static void injectRepository(CreateActivitiesPresenter instance, ActivitiesRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesPresenter.upLoadRepository")
  public static void injectUpLoadRepository(CreateActivitiesPresenter instance, UpLoadRepository upLoadRepository) {
    instance.upLoadRepository = upLoadRepository;
  }
}
