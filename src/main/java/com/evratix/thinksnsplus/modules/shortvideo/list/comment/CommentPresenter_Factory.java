/*
 * Builds a CommentPresenter around the given view, just as its injectable constructor does.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentPresenter_Factory {
  public static CommentPresenter newInstance(CommentContract.View rootView) {
    return new CommentPresenter(rootView);
  }
}
