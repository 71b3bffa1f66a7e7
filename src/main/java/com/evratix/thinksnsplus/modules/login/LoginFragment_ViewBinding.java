/*
 * Binds the login fragment's layout views to its fields and wires one click handler, using the
 * ButterKnife runtime helpers. The constructor looks up each view by resource id in the given
 * source view and stores it on the target fragment. Only the look-around text view gets a
 * listener, which forwards clicks to the fragment's onClick. The unbind method reverses this: it
 * clears every bound field and the listener, and may be called only once per binding.
 */
package com.evratix.thinksnsplus.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View lookAroundView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message, so a layout that drops any of these views fails here rather than later.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // Looked up once as a plain View so the same instance can be both cast into the field and
    // given the listener below.
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    lookAroundView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'mTvLoginByWechat'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    // Bound without a type cast, so any view class with this id is accepted.
    target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
    target.mTvProtrol = Utils.findRequiredViewAsType(source, R.id.tv_protrol, "field 'mTvProtrol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references once its views are no longer
    // used.
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mTvLookAround = null;
    target.mTvLoginByWechat = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.mTvLoginByQq = null;
    target.mTvLoginByWeibo = null;
    target.mTvVerifyLogin = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;
    target.mTvProtrol = null;

    // Removes the listener, which holds the fragment through the captured target, before the saved
    // view reference is dropped.
    lookAroundView.setOnClickListener(null);
    lookAroundView = null;
  }
}
