/*
 * Supplies the send screen's View to Dagger. The instance given to the constructor is returned on
 * every request, so the presenter talks to exactly that fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendDynamicPresenterModule {
    private final SendDynamicContract.View mView;

    public SendDynamicPresenterModule(SendDynamicContract.View view) {
        mView = view;
    }

    @Provides
    SendDynamicContract.View provideSendDynamicContractView() {
        return mView;
    }
}
