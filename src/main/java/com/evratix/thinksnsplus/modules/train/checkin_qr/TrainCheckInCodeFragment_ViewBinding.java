/*
 * Binds the fragment's save and toolbar-left views to its onClick through debouncing listeners,
 * and undoes this in unbind. findRequiredView throws if either id is missing from the layout.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class TrainCheckInCodeFragment_ViewBinding implements Unbinder {
  private TrainCheckInCodeFragment target;

  private View saveQrView;

  private View toolbarLeftView;

  @UiThread
  public TrainCheckInCodeFragment_ViewBinding(final TrainCheckInCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save_qr, "method 'onClick'");
    saveQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.zycx.video.R.id.tv_toolbar_left, "method 'onClick'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed and the views dropped so nothing here keeps the fragment or its views
    // after unbind.
    saveQrView.setOnClickListener(null);
    saveQrView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
