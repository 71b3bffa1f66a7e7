/*
 * Builds a fresh MembersPresenter from four providers on every get(). It constructs the presenter
 * with the view, then fills the base-class members and finally the circle repository field. The
 * steps mirror MembersPresenter_MembersInjector.injectMembers, which performs the same member
 * steps on an existing instance, but here the constructor is part of the same call.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersPresenter_Factory implements Factory<MembersPresenter> {
    /**
     * Each provider is queried anew on every get(), so any caching is up to the provider that is
     * passed in.
     */
    private final Provider<MembersContract.View> viewProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<BaseCircleRepository> circleRepositoryProvider;

    public MembersPresenter_Factory(
            Provider<MembersContract.View> viewProvider,
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<BaseCircleRepository> circleRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.circleRepositoryProvider = circleRepositoryProvider;
    }

    /**
     * The order matters: the Application and setup from the base presenter come first, then the
     * dynamic repository of AppBasePresenter, then this class's own field. Example: the view goes
     * to the constructor, and mBaseCircleRepository is only set by the last step before return.
     */
    @Override
    public MembersPresenter get() {
        MembersPresenter instance = newInstance(viewProvider.get());
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
        MembersPresenter_MembersInjector.injectBaseCircleRepository(instance, circleRepositoryProvider.get());
        return instance;
    }

    /**
     * Static entry point that only stores the four providers; nothing is resolved until get() is
     * called.
     */
    public static MembersPresenter_Factory create(
            Provider<MembersContract.View> viewProvider,
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<BaseCircleRepository> circleRepositoryProvider) {
        return new MembersPresenter_Factory(viewProvider, applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
    }

    /**
     * Plain constructor call with no injection, so a presenter made here alone has a null
     * mBaseCircleRepository.
     */
    public static MembersPresenter newInstance(MembersContract.View rootView) {
        return new MembersPresenter(rootView);
    }
}
