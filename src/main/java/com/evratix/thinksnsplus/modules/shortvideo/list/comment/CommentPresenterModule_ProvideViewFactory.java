/*
 * Takes the module's view for injection and throws if the module returns null.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommentPresenterModule_ProvideViewFactory {
  public static CommentContract.View provideView(CommentPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
