/*
 * Wires a QARecieveAnswerListFragment to its presenter. The Builder collects the presenter module,
 * which supplies the contract view, and the AppComponent, which supplies the application, the
 * service manager and the QA client. build() checks that both are set. Each inject call builds a
 * new QARepository and a new QARecieveAnswerListPresenter from those parts and stores the
 * presenter in the fragment's field, so nothing is kept between calls.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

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
public final class DaggerQARecieveAnswerListComponent implements QARecieveAnswerListComponent {
  /**
   * Read only for provideContractView(), whose result becomes the presenter's view.
   */
  private final QARecieveAnswerListPresenterModule qARecieveAnswerListPresenterModule;

  /**
   * Every app-wide dependency comes from here, and each getter result passes
   * checkNotNullFromComponent, which throws NullPointerException on null.
   */
  private final AppComponent appComponent;

  private DaggerQARecieveAnswerListComponent(QARecieveAnswerListPresenterModule qARecieveAnswerListPresenterModuleParam,
      AppComponent appComponentParam) {
    this.qARecieveAnswerListPresenterModule = qARecieveAnswerListPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(QARecieveAnswerListFragment qARecieveAnswerListFragment) {
    injectQARecieveAnswerListFragment(qARecieveAnswerListFragment);
  }

  /**
   * A fresh repository on each call: its factory creates it empty, then member injection gives it
   * the QA client before it is returned.
   */
  private QARepository qARepository() {
    QARepository instance = QARepository_Factory.newInstance();
    QARepository_MembersInjector.injectQAClient(instance, Preconditions.checkNotNullFromComponent(appComponent.qaclient()));
    return instance;
  }

  /**
   * The view comes from the module through the constructor. Everything else is set afterwards by
   * field and method injection, in this order.
   */
  private QARecieveAnswerListPresenter qARecieveAnswerListPresenter() {
    QARecieveAnswerListPresenter instance = new QARecieveAnswerListPresenter(qARecieveAnswerListPresenterModule.provideContractView());
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    // Runs after the application is injected, so the setup step can already see it.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Assigned straight to the field rather than through a members injector, with a repository of
    // its own.
    instance.mQARepository = qARepository();
    return instance;
  }

  @CanIgnoreReturnValue
  private QARecieveAnswerListFragment injectQARecieveAnswerListFragment(QARecieveAnswerListFragment instance) {
    instance.mQARecieveAnswerListPresenter = qARecieveAnswerListPresenter();
    return instance;
  }

  public static final class Builder {
    private QARecieveAnswerListPresenterModule qARecieveAnswerListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder qARecieveAnswerListPresenterModule(QARecieveAnswerListPresenterModule qARecieveAnswerListPresenterModule) {
      this.qARecieveAnswerListPresenterModule = Preconditions.checkNotNull(qARecieveAnswerListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called. The
     * setters themselves reject null with NullPointerException.
     */
    public QARecieveAnswerListComponent build() {
      Preconditions.checkBuilderRequirement(qARecieveAnswerListPresenterModule, QARecieveAnswerListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQARecieveAnswerListComponent(qARecieveAnswerListPresenterModule, appComponent);
    }
  }
}
