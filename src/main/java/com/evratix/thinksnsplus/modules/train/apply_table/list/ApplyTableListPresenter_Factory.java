/*
 * Builds a complete ApplyTableListPresenter. get constructs it with the view, then fills in the
 * fields and the setup step that the presenter and its base classes declare, drawing each value
 * from one of the four providers. The component wraps this factory in DoubleCheck, so get normally
 * runs once per component.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

// Dagger 内部生成的工厂类，用于提供 ApplyTableListPresenter 实例
// 实现了 Factory<ApplyTableListPresenter>  使用 @DaggerGenerated

@DaggerGenerated
public final class ApplyTableListPresenter_Factory implements Factory<ApplyTableListPresenter> {
  // 这四个成员变量会在构造函数中初始化，作为提供 ApplyTableListPresenter 实例时的参数来源

  private final Provider<ApplyTableListContract.View> viewProvider;


  private final Provider<Application> applicationProvider;


  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<TrainRepository> trainRepositoryProvider;

  public ApplyTableListPresenter_Factory(Provider<ApplyTableListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    // 初始化 Provider 成员变量
      this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public ApplyTableListPresenter get() {
    // Only the view goes through the constructor; the other three values arrive after
    // construction.
    ApplyTableListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set but before the two repositories are, so at that
    // point it can rely only on the application.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Uses the same static setter as ApplyTableListPresenter_MembersInjector, so both paths write
    // the same field.
    ApplyTableListPresenter_MembersInjector.injectMTrainRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  public static ApplyTableListPresenter_Factory create(Provider<ApplyTableListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ApplyTableListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Static so callers holding a view can construct the presenter directly. Its injected fields
   * keep their defaults until the injectors run.
   */
  public static ApplyTableListPresenter newInstance(ApplyTableListContract.View view) {
    return new ApplyTableListPresenter(view);
  }
}
