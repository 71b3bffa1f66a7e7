/*
 * Holds the view given at construction and returns it whenever MembersContract.View is requested,
 * so MembersPresenter gets the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import dagger.Module;
import dagger.Provides;

@Module
public class MembersPresenterModule {
    private final MembersContract.View mView;

    public MembersPresenterModule(MembersContract.View view) {
        mView = view;
    }

    @Provides
    MembersContract.View provideMembersContractView() {
        return mView;
    }
}
