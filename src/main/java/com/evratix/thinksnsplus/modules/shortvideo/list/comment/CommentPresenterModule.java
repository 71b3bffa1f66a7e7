/*
 * Gives the fragment passed in at construction to the presenter's injected constructor as its
 * CommentContract.View.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentPresenterModule {
    private final CommentContract.View mView;

    public CommentPresenterModule(CommentContract.View view) {
        mView = view;
    }

    @Provides
    CommentContract.View provideView() {
        return mView;
    }
}
