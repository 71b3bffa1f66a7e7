/*
 * Injects a QADetailActivity with a newly built QADetailContanerPresenter. The Builder must
 * receive both the QADetailContaerPresenterModule, whose view becomes the presenter's constructor
 * argument, and the AppComponent, which supplies the application, the service manager and the QA
 * client. The presenter reaches the activity through BaseActivity_MembersInjector.injectPresenter.
 * Each inject call creates a new presenter and a new repository.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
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
public final class DaggerQADetailConaterComponent implements QADetailConaterComponent {
  private final QADetailContaerPresenterModule qADetailContaerPresenterModule;

  private final AppComponent appComponent;

  private DaggerQADetailConaterComponent(QADetailContaerPresenterModule qADetailContaerPresenterModuleParam,
      AppComponent appComponentParam) {
    this.qADetailContaerPresenterModule = qADetailContaerPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(QADetailActivity qADetailActivity) {
    injectQADetailActivity(qADetailActivity);
  }

  /**
   * Creates a repository and sets its QA client. checkNotNullFromComponent throws
   * NullPointerException if the app component returns null for it.
   */
  private QARepository qARepository() {
    QARepository instance = QARepository_Factory.newInstance();
    QARepository_MembersInjector.injectQAClient(instance, Preconditions.checkNotNullFromComponent(appComponent.qaclient()));
    return instance;
  }

  /**
   * The order is construction, then the application, then setup, then the base dynamic repository
   * over the service manager. Last comes the QA repository that getCurrentQA, deleteQA and
   * collecteOrdisCollect use.
   */
  private QADetailContanerPresenter qADetailContanerPresenter() {
    QADetailContanerPresenter instance = new QADetailContanerPresenter(qADetailContaerPresenterModule.provideContractView());
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Fills the lateinit mQARepository. Reading it before this line throws
    // UninitializedPropertyAccessException.
    instance.mQARepository = qARepository();
    return instance;
  }

  @CanIgnoreReturnValue
  private QADetailActivity injectQADetailActivity(QADetailActivity instance) {
    // Goes through the base activity's injector rather than a field of QADetailActivity itself.
    BaseActivity_MembersInjector.injectPresenter(instance, qADetailContanerPresenter());
    return instance;
  }

  public static final class Builder {
    private QADetailContaerPresenterModule qADetailContaerPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder qADetailContaerPresenterModule(QADetailContaerPresenterModule qADetailContaerPresenterModule) {
      this.qADetailContaerPresenterModule = Preconditions.checkNotNull(qADetailContaerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called, or this throws IllegalStateException. A null argument to
     * either setter already fails with NullPointerException.
     */
    public QADetailConaterComponent build() {
      Preconditions.checkBuilderRequirement(qADetailContaerPresenterModule, QADetailContaerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQADetailConaterComponent(qADetailContaerPresenterModule, appComponent);
    }
  }
}
