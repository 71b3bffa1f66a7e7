/*
 * Dagger module that supplies the MineContract.View it was built with, so that MinePresenter's
 * constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.Module;
import dagger.Provides;

@Module
public class MinePresenterModule {
    private final MineContract.View mView;

    public MinePresenterModule(MineContract.View view) {
        mView = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return mView;
    }
}
