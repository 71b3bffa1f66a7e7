/*
 * Binds three views of a SendLocationFragment layout into its fields and routes their clicks. The
 * constructor looks up the search view and the location icon, which both send debounced clicks to
 * onViewClicked, plus the mark image. unbind clears those fields and both listeners, and it can be
 * called only once.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.TSSearchView;

public class SendLocationFragment_ViewBinding implements Unbinder {
  private SendLocationFragment target;

  private View searchView;

  private View locationView;

  @UiThread
  public SendLocationFragment_ViewBinding(final SendLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.searchView, "field 'mSearchView'", TSSearchView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mLocationView' and method 'onViewClicked'");
    target.mLocationView = Utils.castView(view, R.id.iv_location, "field 'mLocationView'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mark image gets no listener, so unbind only nulls its field.
    target.mMarkView = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mMarkView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLocationFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mLocationView = null;
    target.mMarkView = null;

    // The listeners capture the fragment, so they are removed to stop the retained views from
    // holding it.
    searchView.setOnClickListener(null);
    searchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
