/*
 * Connects a MineFragment to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each view by id under source and stores the typed view in the fragment's
 * field. For fifteen clickable views it also installs a debouncing listener that forwards every
 * click to target.onClick, and keeps each of those views in its own field here. unbind reverses
 * this: it clears the fragment's twenty-one view fields and this object's fields and removes every
 * listener. It may run only once.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.evratix.thinksnsplus.widget.MineCircleView;

@SuppressWarnings("unchecked")
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null afterwards marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * The clickable views are held here, not only through the fragment, so unbind can still reach
   * them after the fragment's fields are nulled. Thirteen of them, from viewUserInfoContainer on,
   * have no fragment field at all.
   */
  private View viewVipLookMore;

  private View viewFindJoinedAll;

  private View viewUserInfoContainer;

  private View viewFansContainer;

  private View viewFollowContainer;

  private View viewMineIntegration;

  private View viewSetting;

  private View viewMineAppendix;

  private View viewMinePaied;

  private View viewMineQa;

  private View viewMineActivities;

  private View viewMineHonor;

  private View viewMineCourse;

  private View viewMineTraining;

  private View viewMineTest;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable lookup before it is stored in its own
    // field.
    View view;
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, com.wanhua.lulu.R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'mTvVerifyName'", IconTextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    target.mTvGoldCenter = Utils.findRequiredViewAsType(source, R.id.tv_gold_center, "field 'mTvGoldCenter'", TextView.class);
    target.mVvFansNewCount = Utils.findRequiredViewAsType(source, R.id.bv_fans_new_count, "field 'mVvFansNewCount'", BadgeView.class);
    target.mInviteContainer = Utils.findRequiredView(source, R.id.ll_invite_container, "field 'mInviteContainer'");
    target.mTvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_v_des, "field 'mTvVipDes'", TextView.class);
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_v_title, "field 'mTvVipTitle'", TextView.class);
    // Looked up once as a plain View, then cast. The same object goes to both the fragment field
    // and viewVipLookMore, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_vip_look_more, "field 'mTvVipLookMore' and method 'onClick'");
    target.mTvVipLookMore = Utils.castView(view, R.id.tv_vip_look_more, "field 'mTvVipLookMore'", TextView.class);
    viewVipLookMore = view;
    // Each listener ignores further clicks until the current one has been handled on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick; the clicked view v is the only thing that tells
        // one button from another.
        target.onClick(v);
      }
    });
    target.mRlVipCard = Utils.findRequiredView(source, R.id.rl_vip_card, "field 'mRlVipCard'");
    target.mMineCircleView = Utils.findRequiredViewAsType(source, R.id.view_mcv, "field 'mMineCircleView'", MineCircleView.class);
    target.mCvMineCircle = Utils.findRequiredView(source, R.id.cv_mine_circle, "field 'mCvMineCircle'");
    target.ivQADoptedTip = Utils.findRequiredView(source, R.id.iv_qa_adopted_tip, "field 'ivQADoptedTip'");
    target.tvQAAdoptedText = Utils.findRequiredViewAsType(source, R.id.tv_qa_adopted_text, "field 'tvQAAdoptedText'", TextView.class);
    target.mLlJoinedCircle = Utils.findRequiredView(source, R.id.cv_mine_joined_circle, "field 'mLlJoinedCircle'");
    // Unlike mTvVipLookMore, this field receives the View with no cast, so any view class with
    // this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_find_joined_all, "field 'mTvJoinedCircle' and method 'onClick'");
    target.mTvJoinedCircle = view;
    viewFindJoinedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvJoinedCircle = Utils.findRequiredViewAsType(source, R.id.rv_joined_circle, "field 'mRvJoinedCircle'", RecyclerView.class);
    // This view and the rest below exist only to receive clicks; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_userinfo_container, "method 'onClick'");
    viewUserInfoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_container, "method 'onClick'");
    viewFansContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_container, "method 'onClick'");
    viewFollowContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_integration, "method 'onClick'");
    viewMineIntegration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_appendix, "method 'onClick'");
    viewMineAppendix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_paied, "method 'onClick'");
    viewMinePaied = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_qa, "method 'onClick'");
    viewMineQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_activities, "method 'onClick'");
    viewMineActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_honor, "method 'onClick'");
    viewMineHonor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_course, "method 'onClick'");
    viewMineCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_training, "method 'onClick'");
    viewMineTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_test, "method 'onClick'");
    viewMineTest = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it stop holding views from a layout that is being torn
    // down.
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvVerifyName = null;
    target.mTvUserSignature = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mTvInviteCount = null;
    target.mTvGoldCenter = null;
    target.mVvFansNewCount = null;
    target.mInviteContainer = null;
    target.mTvVipDes = null;
    target.mTvVipTitle = null;
    target.mTvVipLookMore = null;
    target.mRlVipCard = null;
    target.mMineCircleView = null;
    target.mCvMineCircle = null;
    target.ivQADoptedTip = null;
    target.tvQAAdoptedText = null;
    target.mLlJoinedCircle = null;
    target.mTvJoinedCircle = null;
    target.mRvJoinedCircle = null;

    // Each anonymous listener captures target, so removing it drops the view's path back to the
    // fragment. These fields are non-null here because the constructor either set all of them or
    // threw.
    viewVipLookMore.setOnClickListener(null);
    viewVipLookMore = null;
    viewFindJoinedAll.setOnClickListener(null);
    viewFindJoinedAll = null;
    viewUserInfoContainer.setOnClickListener(null);
    viewUserInfoContainer = null;
    viewFansContainer.setOnClickListener(null);
    viewFansContainer = null;
    viewFollowContainer.setOnClickListener(null);
    viewFollowContainer = null;
    viewMineIntegration.setOnClickListener(null);
    viewMineIntegration = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMineAppendix.setOnClickListener(null);
    viewMineAppendix = null;
    viewMinePaied.setOnClickListener(null);
    viewMinePaied = null;
    viewMineQa.setOnClickListener(null);
    viewMineQa = null;
    viewMineActivities.setOnClickListener(null);
    viewMineActivities = null;
    viewMineHonor.setOnClickListener(null);
    viewMineHonor = null;
    viewMineCourse.setOnClickListener(null);
    viewMineCourse = null;
    viewMineTraining.setOnClickListener(null);
    viewMineTraining = null;
    viewMineTest.setOnClickListener(null);
    viewMineTest = null;
  }
}
