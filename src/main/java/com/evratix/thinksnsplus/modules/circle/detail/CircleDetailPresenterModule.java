/*
 * Holds the circle detail view given at construction and provides that same instance to Dagger
 * whenever the graph asks for the view.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleDetailPresenterModule {
    private final CircleDetailContract.View mView;

    public CircleDetailPresenterModule(CircleDetailContract.View view) {
        mView = view;
    }

    @Provides
    CircleDetailContract.View provideCircleDetailContractView() {
        return mView;
    }
}
