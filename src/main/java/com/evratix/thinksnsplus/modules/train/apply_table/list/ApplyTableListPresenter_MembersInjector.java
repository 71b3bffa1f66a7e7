/*
 * Fills in the injected members of an ApplyTableListPresenter that already exists. It follows the
 * same order as ApplyTableListPresenter_Factory.get but never calls the constructor, so the view
 * is left untouched. Each injectMembers call asks all three providers again, and the static
 * injectMTrainRepository setter is shared with that factory.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

// Dagger 生成的 MembersInjector 实现类，用于向 applytablePresenter 注入其所依赖的成员变量
@DaggerGenerated

// 这行指示了这个类实现的接口是 MembersInjector<ApplyTableListPresenter>
// 表明这个类将用于注入 ApplyTableListPresenter 中的成员
public final class ApplyTableListPresenter_MembersInjector implements MembersInjector<ApplyTableListPresenter> {

  // 这三个成员变量会在构造函数中初始化，作为注入给 ApplyTableListPresenter 实例的参数来源
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<TrainRepository> trainRepositoryProvider;

  // 构造函数，接受三个参数，用于初始化成员变量
  public ApplyTableListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    // 这三个成员变量会在构造函数中初始化，作为注入给 ApplyTableListPresenter 实例的参数来源
      this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  // 实现接口中的方法 injectMembers，将依赖注入到 instance<ApplyTableListPresenter>中
  @Override
  // 通过依赖注入框架所提供的依赖注入功能，将依赖注入到已经创建好的 instance （实例的）中
    public void injectMembers(ApplyTableListPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Placed after injectApplication and before both repository fields, so the setup step sees the
    // application but not yet either repository.
    BasePresenter_MembersInjector.injectSetup(instance);

    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Written last, after setup has already run, through the same static setter that the factory
    // calls.
    injectMTrainRepository(instance, trainRepositoryProvider.get());

  }

  /**
   * Equivalent to the constructor, but returns a MembersInjector-typed result.
   */
  public static MembersInjector<ApplyTableListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ApplyTableListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Assigns the field directly, so mTrainRepository must keep package or wider access.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListPresenter.mTrainRepository")
  public static void injectMTrainRepository(ApplyTableListPresenter instance,
      TrainRepository mTrainRepository) {
    instance.mTrainRepository = mTrainRepository;
  }
}
