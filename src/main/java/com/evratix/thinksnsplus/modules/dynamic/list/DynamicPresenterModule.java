/*
 * Holds the view given at construction and returns that same instance whenever the graph asks for
 * DynamicContract.View.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.Provides;

@dagger.Module
public class DynamicPresenterModule {
    private final DynamicContract.View view;

    public DynamicPresenterModule(DynamicContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicContract.View provideView() {
        return view;
    }
}
