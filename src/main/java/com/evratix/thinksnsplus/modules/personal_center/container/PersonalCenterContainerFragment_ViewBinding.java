/*
 * Connects PersonalCenterContainerFragment to its header and toolbar views. The constructor looks
 * up nineteen views in source by id and stores them in the fragment's fields, and unbind sets all
 * of them back to null. The two calls must pair up, one unbind per binding; a second unbind on the
 * same binding throws.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds PersonalCenterContainerFragment's @BindView fields from source; a missing id or a wrong view type throws.
 */
public class PersonalCenterContainerFragment_ViewBinding implements Unbinder {
  private PersonalCenterContainerFragment target;

  @UiThread
  public PersonalCenterContainerFragment_ViewBinding(PersonalCenterContainerFragment target, View source) {
    // Kept only so unbind knows which fragment to clear; null marks the binding as already
    // cleared.
    this.target = target;

    // tv_name goes to mTvToolbarCenter, while tv_user_name is a separate view, bound last to the
    // field tv_user_name.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvToolbarCenter'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'mBtFollow'", TextView.class);
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.mine_mcv_view, "field 'mMineCircleView'", MineCircleView.class);
    // Bound as a plain View with no type check, like ll_line, fl_deleted, rl_toolbar and
    // v_line_toolbar; for these only a missing id fails.
    target.mLlChatContainer = Utils.findRequiredView(source, R.id.ll_chat_container, "field 'mLlChatContainer'");
    target.mBtChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'mBtChat'", TextView.class);
    target.mLlineView = Utils.findRequiredView(source, R.id.ll_line, "field 'mLlineView'");
    target.mTvUserCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvUserCircleCount'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    target.mFlDeleted = Utils.findRequiredView(source, R.id.fl_deleted, "field 'mFlDeleted'");
    target.mLlUserTags = Utils.findRequiredViewAsType(source, R.id.ll_user_tags, "field 'mLlUserTags'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlToolbar = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mVLineToolbar = Utils.findRequiredView(source, R.id.v_line_toolbar, "field 'mVLineToolbar'");
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterContainerFragment target = this.target;
    // Checked first so that a second call fails with an exception instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before the fields are cleared, so the fragment is no longer
    // reachable from here afterwards.
    this.target = null;

    // Nulling each field releases the fragment's references to these views; any use of these
    // fields after unbind gets null.
    target.mTvToolbarCenter = null;
    target.mIvHeadIcon = null;
    target.mBtFollow = null;
    target.mMineCircleView = null;
    target.mLlChatContainer = null;
    target.mBtChat = null;
    target.mLlineView = null;
    target.mTvUserCircleCount = null;
    target.mTvUserIntro = null;
    target.mFlDeleted = null;
    target.mLlUserTags = null;
    target.mAppBarLayout = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mRlToolbar = null;
    target.mIvBack = null;
    target.mIvRefresh = null;
    target.mVLineToolbar = null;
    target.tv_user_name = null;
  }
}
