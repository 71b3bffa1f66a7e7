/*
 * Binds SendDynamicFragment's view fields and click handling to views found in a source view, and
 * undoes that again in unbind. The constructor fills ten fields on the fragment. It also attaches
 * a debounced listener, which forwards to target.onClick, to six views. Those six views are kept
 * in this object's fields so unbind can detach their listeners. unbind clears everything exactly
 * once; a second call throws.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wanhua.lulu.R;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class SendDynamicFragment_ViewBinding implements Unbinder {
  private SendDynamicFragment target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewChooseCircle;

  private View viewChooseTheme;

  private View viewSelectAppendix;

  private View viewAnonymous;

  private View viewAtUser;

  private View viewInputComplete;

  @UiThread
  public SendDynamicFragment_ViewBinding(SendDynamicFragment target, View source) {
    this.target = target;

    // Reused as a temporary slot for each clickable view, before it is stored in its own field.
    View view;
    // findRequired* throws when the id is absent from source, and the quoted description appears
    // in that error. rv_photo_list, tv_choose_circle and bt_anonymous resolve through the imported
    // R, while the other ids resolve through com.evratix.thinksnsplus.R.
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
    target.mVLineTitle = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_title, "field 'mVLineTitle'");
    target.mEtDynamicContent = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mLlSendDynamic = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_send_dynamic, "field 'mLlSendDynamic'", LinearLayout.class);
    target.mFlForwardContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
    // Clickable fields are looked up once, cast, and then kept; castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_choose_theme, "field 'mTvChoosedTheme' and method 'onClick'");
    target.mTvChoosedTheme = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_choose_theme, "field 'mTvChoosedTheme'", TextView.class);
    viewChooseTheme = view;
    // Butter Knife's DebouncingOnClickListener ignores a quick repeat click until the first click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_circle, "field 'mTvChoosedCircle' and method 'onClick'");
    target.mTvChoosedCircle = Utils.castView(view, R.id.tv_choose_circle, "field 'mTvChoosedCircle'", TextView.class);
    viewChooseCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_anonymous, "field 'mBtAnonymous' and method 'onClick'");
    target.mBtAnonymous = Utils.castView(view, R.id.bt_anonymous, "field 'mBtAnonymous'", TextView.class);
    viewAnonymous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.bt_select_appendix, "field 'mBtAppendix' and method 'onClick'");
    target.mBtAppendix = Utils.castView(view, com.evratix.thinksnsplus.R.id.bt_select_appendix, "field 'mBtAppendix'", TextView.class);
    viewSelectAppendix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The at-user and input-complete views get only a click listener, with no fragment field.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_at_user, "method 'onClick'");
    viewAtUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_input_complete, "method 'onClick'");
    viewInputComplete = view;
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
    SendDynamicFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call meets the guard above.
    this.target = null;

    // Clearing these stops the fragment from holding views that belong to a layout it no longer
    // uses.
    target.mRvPhotoList = null;
    target.mEtDynamicTitle = null;
    target.mVLineTitle = null;
    target.mEtDynamicContent = null;
    target.mLlSendDynamic = null;
    target.mFlForwardContainer = null;
    target.mTvChoosedTheme = null;
    target.mTvChoosedCircle = null;
    target.mBtAnonymous = null;
    target.mBtAppendix = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    viewChooseTheme.setOnClickListener(null);
    viewChooseTheme = null;
    viewChooseCircle.setOnClickListener(null);
    viewChooseCircle = null;
    viewAnonymous.setOnClickListener(null);
    viewAnonymous = null;
    viewSelectAppendix.setOnClickListener(null);
    viewSelectAppendix = null;
    viewAtUser.setOnClickListener(null);
    viewAtUser = null;
    viewInputComplete.setOnClickListener(null);
    viewInputComplete = null;
  }
}
