/*
 * Fills the injectable members of a MembersPresenter that already exists, through its base classes
 * and its own field. injectMembers runs base presenter injection, the setup call, the dynamic
 * repository and then the circle repository, in that order. The static injectBaseCircleRepository
 * is also used by MembersPresenter_Factory, so both paths write the field through one method.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersPresenter_MembersInjector implements MembersInjector<MembersPresenter> {
    /**
     * Stored once at creation; each injectMembers call asks every provider for a value again.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    public MembersPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
    }

    /**
     * Subclass members are set last, after the Application, setup and dynamic repository that the
     * base classes need.
     */
    @Override
    public void injectMembers(MembersPresenter instance) {
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
        injectBaseCircleRepository(instance, baseCircleRepositoryProvider.get());
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<MembersPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
        return new MembersPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, baseCircleRepositoryProvider);
    }

    /**
     * The annotation records which field this writes. The plain assignment below works because
     * mBaseCircleRepository is public; it overwrites any earlier value.
     */
    @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.edit.members.MembersPresenter.mBaseCircleRepository")
    public static void injectBaseCircleRepository(MembersPresenter instance, BaseCircleRepository baseCircleRepository) {
        instance.mBaseCircleRepository = baseCircleRepository;
    }
}
