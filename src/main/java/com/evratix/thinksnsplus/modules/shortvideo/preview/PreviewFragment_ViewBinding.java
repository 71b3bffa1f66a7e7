/*
 * Copies six views of PreviewFragment from the inflated layout into the fragment's fields, and
 * clears those fields again on unbind. The first two IDs come from the app's R class and the other
 * four from com.zycx.video.R. A binding can be unbound only once.
 */
package com.evratix.thinksnsplus.modules.shortvideo.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.zycx.shortvideo.view.VideoPreviewView;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment fragment;

  /**
   * Must run on the UI thread; source is the fragment's inflated root view.
   */
  @UiThread
  public PreviewFragment_ViewBinding(PreviewFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // quoted field name goes into that error message.
    fragment.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoPreviewView.class);
    fragment.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
    fragment.mToolbarLeft = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
    fragment.mToolbarCenter = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.tv_toolbar_center, "field 'mToolbarCenter'", TextView.class);
    fragment.mCover = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.iv_cover, "field 'mCover'", ImageView.class);
    fragment.mToolBar = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.rl_toolbar, "field 'mToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment fragment = this.fragment;
    // The fragment reference is cleared before the fields, so a second unbind hits this check and
    // throws instead of running again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mVideoView = null;
    fragment.mToolbarRight = null;
    fragment.mToolbarLeft = null;
    fragment.mToolbarCenter = null;
    fragment.mCover = null;
    fragment.mToolBar = null;
  }
}
