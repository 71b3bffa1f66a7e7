/*
 * Dagger component that gives MineExamRankListFragment a newly built MineExamRankListPresenter.
 * Its Builder requires both a MineExamRankPresenterModule, the source of the view, and an
 * AppComponent, the source of the Application and service manager. Each inject builds its own
 * presenter, BaseDynamicRepository and KownledgeRepository, and none of them is shared between
 * calls.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMineExamRankPresenterComponent implements MineExamRankPresenterComponent {
  private final AppComponent appComponent;
  private final MineExamRankPresenterModule mineExamRankPresenterModule;

  private DaggerMineExamRankPresenterComponent(MineExamRankPresenterModule mineExamRankPresenterModuleParam,
      AppComponent appComponentParam) {
    this.mineExamRankPresenterModule = mineExamRankPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MineExamRankListFragment fragment) {
    // The fragment's field is assigned directly, so it cannot be private.
    fragment.mMineTestListPresenter = mineExamRankListPresenter();
  }

  @CanIgnoreReturnValue
  private MineExamRankListPresenter mineExamRankListPresenter() {
    // The module's view is checked for null before construction. The AppComponent values are
    // checked where they are read, so any null stops the build with a NullPointerException.
    MineExamRankListPresenter instance = new MineExamRankListPresenter(
        Preconditions.checkNotNullFromProvides(mineExamRankPresenterModule.provideView()));
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Set as a field after the base injectors run; the constructor takes only the view.
    instance.kownledgeRepository = new KownledgeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MineExamRankPresenterModule mineExamRankPresenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mineExamRankPresenterModule(MineExamRankPresenterModule mineExamRankPresenterModule) {
      this.mineExamRankPresenterModule = Preconditions.checkNotNull(mineExamRankPresenterModule);
      return this;
    }

    public MineExamRankPresenterComponent build() {
      // Both requirements are checked before construction; the module is checked first, so its
      // message appears when both are missing.
      Preconditions.checkBuilderRequirement(mineExamRankPresenterModule, MineExamRankPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineExamRankPresenterComponent(mineExamRankPresenterModule, appComponent);
    }
  }
}
