/*
 * Binds a CommentFragment to a newly built CommentPresenter. The Builder collects a
 * CommentPresenterModule and an AppComponent, and build() checks that both were set. Each inject
 * call makes a new presenter from the module's view. It then gives that presenter the application,
 * runs its setup, and gives it a new BaseDynamicRepository over the app component's service
 * manager. Nothing is cached, so every injected fragment gets its own presenter and repository.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCommentComponent implements CommentComponent {
  private final CommentPresenterModule commentPresenterModule;

  private final AppComponent appComponent;

  /**
   * Called once per presenter; checkNotNullFromComponent throws a NullPointerException if the app
   * component returns a null service manager.
   */
  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the module, and member injection runs before the presenter reaches the
   * fragment, so its fields are already filled when the fragment receives it.
   */
  private CommentPresenter createCommentPresenter() {
    return injectCommentPresenter(
        CommentPresenter_Factory.newInstance(
            CommentPresenterModule_ProvideViewFactory.provideView(commentPresenterModule)));
  }

  @CanIgnoreReturnValue
  private CommentFragment injectCommentFragment(CommentFragment instance) {
    CommentFragment_MembersInjector.injectPresenter(
        instance, createCommentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CommentPresenter injectCommentPresenter(CommentPresenter instance) {
    // Order matters: the application is assigned first, then the injected setup method runs, then
    // the repository is set.
    BasePresenter_MembersInjector.injectApplication(instance,
        Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,
        createBaseDynamicRepository());
    return instance;
  }

  @Override
  public void inject(CommentFragment commentFragment) {
    // The returned instance is ignored, since injection changes the fragment in place.
    injectCommentFragment(commentFragment);
  }

  private DaggerCommentComponent(CommentPresenterModule commentPresenterModuleParam,
      AppComponent appComponentParam) {
    this.commentPresenterModule = commentPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static final class Builder {
    private CommentPresenterModule commentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null component is rejected at once with a NullPointerException rather than later in
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CommentComponent build() {
      // Throws IllegalStateException if either setter was never called, so a half-configured
      // component cannot be created.
      Preconditions.checkBuilderRequirement(commentPresenterModule, CommentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentComponent(commentPresenterModule, appComponent);
    }

    public Builder setCommentPresenterModule(CommentPresenterModule commentPresenterModule) {
      this.commentPresenterModule = Preconditions.checkNotNull(commentPresenterModule);
      return this;
    }
  }
}
