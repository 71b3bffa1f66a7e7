/*
 * Dagger module that hands out the view given to its constructor wherever a
 * PersonalCenterContract.View is needed.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalCenterPresenterModule {
    private final PersonalCenterContract.View mView;

    public PersonalCenterPresenterModule(PersonalCenterContract.View view) {
        mView = view;
    }

    @Provides
    PersonalCenterContract.View providePersonalCenterContractView() {
        return mView;
    }
}
