/*
 * Holds the fragment that CompleteAccountActivity passes in and gives it to the presenter's
 * constructor as its view.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.Module;
import dagger.Provides;

@Module
public class CompleteAccountPresenterModule {
    private final CompleteAccountContract.View mView;

    public CompleteAccountPresenterModule(CompleteAccountContract.View view) {
        mView = view;
    }

    @Provides
    CompleteAccountContract.View provideCompleteAccountContractView() {
        return mView;
    }
}
