/*
 * Keeps the view passed to its constructor and provides it to Dagger as UserRankListContract.View
 * for the presenter.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRankListPresenterModule {
    private final UserRankListContract.View mView;

    public UserRankListPresenterModule(UserRankListContract.View view) {
        mView = view;
    }

    @Provides
    UserRankListContract.View provideContractView() {
        return mView;
    }
}
