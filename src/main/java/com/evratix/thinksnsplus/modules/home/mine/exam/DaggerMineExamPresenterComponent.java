/*
 * Dagger component that injects MineExamListFragment with a new MineExamListPresenter. The builder
 * needs a MineExamPresenterModule, which supplies the view, and an AppComponent, which supplies
 * the Application and the service manager. build() throws if either is missing. Every inject call
 * creates a fresh presenter plus fresh repositories that wrap appComponent.serviceManager().
 */
package com.evratix.thinksnsplus.modules.home.mine.exam;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMineExamPresenterComponent implements MineExamPresenterComponent {
  private final AppComponent appComponent;
  private final MineExamPresenterModule mineExamPresenterModule;

  private DaggerMineExamPresenterComponent(MineExamPresenterModule mineExamPresenterModuleParam,
      AppComponent appComponentParam) {
    this.mineExamPresenterModule = mineExamPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MineExamListFragment fragment) {
    // Writes straight into the fragment's field, so that field must be visible from this package.
    fragment.mMineTestListPresenter = mineExamListPresenter();
  }

  @CanIgnoreReturnValue
  private MineExamListPresenter mineExamListPresenter() {
    // A null view from the module fails here with a NullPointerException. A null Application or
    // service manager fails the same way below, so no half-set presenter is returned.
    MineExamListPresenter instance = new MineExamListPresenter(
        Preconditions.checkNotNullFromProvides(mineExamPresenterModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // kownledgeRepository is a plain field assigned after the base-class injection, not a
    // constructor argument.
    instance.kownledgeRepository = new KownledgeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MineExamPresenterModule mineExamPresenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused at once, so build() only has to check that each setter was called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mineExamPresenterModule(MineExamPresenterModule mineExamPresenterModule) {
      this.mineExamPresenterModule = Preconditions.checkNotNull(mineExamPresenterModule);
      return this;
    }

    public MineExamPresenterComponent build() {
      Preconditions.checkBuilderRequirement(mineExamPresenterModule, MineExamPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineExamPresenterComponent(mineExamPresenterModule, appComponent);
    }
  }
}
