/*
 * Sets the presenter that injection built on the fragment through its setPresenter.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommentFragment_MembersInjector {
  public static void injectPresenter(CommentFragment instance, CommentPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
