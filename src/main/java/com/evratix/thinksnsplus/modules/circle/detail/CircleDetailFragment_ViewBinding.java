/*
 * Binds the circle detail fragment's views and click handlers. The constructor looks up each view
 * in the inflated source, assigns it to a field of the fragment, and attaches listeners that call
 * onViewClicked or onViewLongClicked. unbind reverses this by clearing those fields and detaching
 * each listener it attached. unbind may run only once per binding, because a second call finds
 * target null and throws.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.thinksnsplus.R;

public class CircleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings have already
     * been released.
     */
    private CircleDetailFragment target;

    /**
     * Views that received listeners are kept here so unbind can detach those listeners after the
     * fragment's own fields are cleared.
     */
    private View ivBackView;
    private View ivShareView;
    private View ivMoreView;
    private View footerCircleZoneView;
    private View btnSendPostView;

    @UiThread
    public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text only names the field in that error.
        target.mIvCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvCircleBg'", ImageView.class);
        target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
        target.mTvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'mTvCircleName'", TextView.class);
        target.mTvTopCircleName = Utils.findRequiredViewAsType(source, R.id.tv_top_circle_name, "field 'mTvTopCircleName'", TextView.class);
        // Some ids come from other packages' R classes, and each one must still exist in the
        // layout this fragment inflates, or binding fails here.
        target.mIvRefresh = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        view = Utils.findRequiredView(source, com.zycx.video.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, com.zycx.video.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being debounced, so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.wanhua.lulu.R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, com.wanhua.lulu.R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.wanhua.lulu.R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, com.wanhua.lulu.R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlToolbar = Utils.findRequiredView(source, com.zycx.video.R.id.rl_toolbar, "field 'mRlToolbar'");
        view = Utils.findRequiredView(source, R.id.btn_send_post, "field 'mBtnSendPost', method 'onViewClicked', and method 'onViewLongClicked'");
        target.mBtnSendPost = Utils.castView(view, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
        btnSendPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The fragment's return value decides whether the long press is consumed.
                return target.onViewLongClicked(v);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.wanhua.lulu.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, com.wanhua.lulu.R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mLlCircleQaCount = Utils.findRequiredView(source, R.id.ll_circle_qa_count, "field 'mLlCircleQaCount'");
        target.mLlCircleDetailNewJoinContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_detail_new_join_container, "field 'mLlCircleDetailNewJoinContainer'", LinearLayout.class);
        // This view is found only to attach its click listener, so the only reference to it is
        // footerCircleZoneView.
        view = Utils.findRequiredView(source, R.id.footer_circle_zone, "method 'onViewClicked'");
        footerCircleZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailFragment target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes the check above catch any later call.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view hierarchy.
        target.mIvCircleBg = null;
        target.mIvCircleHead = null;
        target.mTvCircleName = null;
        target.mTvTopCircleName = null;
        target.mIvRefresh = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvMore = null;
        target.mRlToolbar = null;
        target.mBtnSendPost = null;
        target.mAppBarLayout = null;
        target.mTvFollow = null;
        target.mLlCircleQaCount = null;
        target.mLlCircleDetailNewJoinContainer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        btnSendPostView.setOnClickListener(null);
        // The send-post view had both a click and a long-click listener, so both are removed.
        btnSendPostView.setOnLongClickListener(null);
        btnSendPostView = null;
        footerCircleZoneView.setOnClickListener(null);
        footerCircleZoneView = null;
    }
}
