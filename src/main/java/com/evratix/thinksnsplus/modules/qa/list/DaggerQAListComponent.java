/*
 * Supplies a QAListFragment with its presenter. build() first confirms that both the
 * QAListPresenterModule and the AppComponent were given. Each inject call then creates a
 * QAListPresenter around the module's view and fills it with the application, a
 * BaseDynamicRepository over the service manager and a new QARepository. Finally it writes the
 * presenter to the fragment's mQAListPresenter field.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerQAListComponent implements QAListComponent {
  private final QAListPresenterModule qAListPresenterModule;

  private final AppComponent appComponent;

  private DaggerQAListComponent(QAListPresenterModule qAListPresenterModuleParam,
      AppComponent appComponentParam) {
    this.qAListPresenterModule = qAListPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(QAListFragment qAListFragment) {
    injectQAListFragment(qAListFragment);
  }

  /**
   * Not shared: every QAListPresenter built here gets its own repository, each holding the QA
   * client from the app component.
   */
  private QARepository qARepository() {
    QARepository instance = QARepository_Factory.newInstance();
    QARepository_MembersInjector.injectQAClient(instance, Preconditions.checkNotNullFromComponent(appComponent.qaclient()));
    return instance;
  }

  private QAListPresenter qAListPresenter() {
    QAListPresenter instance = new QAListPresenter(qAListPresenterModule.provideContractView());
    // checkNotNullFromComponent turns a null from the app component into a NullPointerException at
    // injection time.
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Setup is invoked only after the application has been injected into the presenter.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    instance.mQARepository = qARepository();
    return instance;
  }

  @CanIgnoreReturnValue
  private QAListFragment injectQAListFragment(QAListFragment instance) {
    // Replaces any presenter the fragment already held.
    instance.mQAListPresenter = qAListPresenter();
    return instance;
  }

  public static final class Builder {
    private QAListPresenterModule qAListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is refused at once with NullPointerException.
     */
    public Builder qAListPresenterModule(QAListPresenterModule qAListPresenterModule) {
      this.qAListPresenterModule = Preconditions.checkNotNull(qAListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or app component fails here with IllegalStateException rather than later
     * during injection.
     */
    public QAListComponent build() {
      Preconditions.checkBuilderRequirement(qAListPresenterModule, QAListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQAListComponent(qAListPresenterModule, appComponent);
    }
  }
}
