/*
 * Binds MainFragment's view fields from a layout root by id, and clears them again in unbind.
 * Every lookup is required: a missing id or a view of the wrong type throws IllegalStateException,
 * and the message names the field in quotes. The binding keeps its target only until unbind.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.evratix.thinksnsplus.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType looks the view up under source and casts it to the given class.
    // Either failure throws, with the field description quoted in the message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.wanhua.lulu.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mTopBanner'", com.evratix.banner.Banner.class);
    target.mBannerTrain = Utils.findRequiredViewAsType(source, R.id.banner_train, "field 'mBannerTrain'", Banner.class);
    target.mRvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.rv_online_course, "field 'mRvOnlineCourse'", RecyclerView.class);
    target.mRvQa = Utils.findRequiredViewAsType(source, R.id.rv_qa, "field 'mRvQa'", RecyclerView.class);
    // The placeholder is bound as a plain View, so only its presence is checked.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mTvOnlineCorseRecommend = Utils.findRequiredViewAsType(source, R.id.tv_online_corse_recommend, "field 'mTvOnlineCorseRecommend'", TextView.class);
    target.mTvOnlineCorseTheHot = Utils.findRequiredViewAsType(source, R.id.tv_online_corse_the_hot, "field 'mTvOnlineCorseTheHot'", TextView.class);
    target.mTvOnlineCorseTheNew = Utils.findRequiredViewAsType(source, R.id.tv_online_corse_the_new, "field 'mTvOnlineCorseTheNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy.
    target.mAppBarLayout = null;
    target.mTopBanner = null;
    target.mBannerTrain = null;
    target.mRvOnlineCourse = null;
    target.mRvQa = null;
    target.mStatusBarPlaceholder = null;
    target.mTvOnlineCorseRecommend = null;
    target.mTvOnlineCorseTheHot = null;
    target.mTvOnlineCorseTheNew = null;
  }
}
