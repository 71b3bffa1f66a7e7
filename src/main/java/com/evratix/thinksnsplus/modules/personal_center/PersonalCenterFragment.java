/*
 * Shows the first page of a user's personal center. initView injects the presenter and reads the
 * user from the arguments, initData asks the presenter for that user, and the presenter answers
 * through the View callbacks below. Each callback forwards its data to the parent fragment only
 * when that parent implements OnUserInfoChangeLisener; with any other parent the results are
 * dropped. The fragment also keeps the latest loaded user, which the share menu and the
 * own-profile check read.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.personal_center.container.OnUserInfoChangeLisener;

import java.util.List;

import javax.inject.Inject;

/**
 * The personal center's first page: it loads the user (argument "personal_center_data") and hands what it learns to
 * the container (its parent, an OnUserInfoChangeLisener), and runs the header's actions.
 */
public class PersonalCenterFragment extends TSFragment<PersonalCenterContract.Presenter> implements PersonalCenterContract.View {
    /**
     * Key shared by startToPersonalCenter, which stores the user under it, and initView, which
     * reads it back. If it changes on one side only, the page gets no user.
     */
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";

    @Inject
    PersonalCenterPresenter mPersonalCenterPresenter;

    ImageView mIvBack;
    ImageView mIvMore;
    RelativeLayout mRlToolbarContainer;
    LinearLayout mLlToolbarContainerParent;
    ImageView mIvRefresh;

    private UserInfoBean mUserInfoBean;
    private ActionPopupWindow mMorePop;

    /**
     * The bundle should carry a UserInfoBean under PERSONAL_CENTER_DATA. Without one, initData
     * reports a load error instead of requesting anything.
     */
    public static PersonalCenterFragment newInstance(Bundle bundle) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        // A null context or a null user makes this a no-op rather than opening a page with no
        // user.
        if (context == null || userInfoBean == null) {
            return;
        }
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PERSONAL_CENTER_DATA, userInfoBean);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Builds the fragment-scoped component from the app component, from a module that hands
        // this fragment out as the contract view, and from a share module bound to the host
        // activity. It then fills this fragment's @Inject field.
        DaggerPersonalCenterPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .personalCenterPresenterModule(new PersonalCenterPresenterModule(this))
                .shareModule(new ShareModule(mActivity))
                .build()
                .inject(this);
        // Null when there are no arguments or nothing is stored under the key; initData then goes
        // to the error state.
        mUserInfoBean = getArguments() == null ? null : getArguments().getParcelable(PERSONAL_CENTER_DATA);
    }

    @Override
    protected void initData() {
        // A user without an id can't be requested, so this path shows the container's error
        // directly.
        if (mUserInfoBean == null || mUserInfoBean.getUser_id() == null) {
            loadAllError();
            return;
        }
        mPresenter.requestUserInfo(mUserInfoBean.getUser_id());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            mActivity.finish();
        } else if (view.getId() == R.id.iv_more) {
            showTopBarMorePopWindow();
        }
    }

    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        // Tapping the loading placeholder retries by running the whole load again from the stored
        // user.
        initData();
    }

    /**
     * Closes the more menu when it is showing; the back press is taken then.
     */
    public boolean backPressed() {
        // Returning true tells the caller the back press was used to close the menu and must go no
        // further.
        if (mMorePop != null && mMorePop.isShowing()) {
            mMorePop.hide();
            return true;
        }
        return false;
    }

    private OnUserInfoChangeLisener host() {
        // Null when there is no parent or the parent doesn't implement the interface; every
        // forwarding method below checks for that and then does nothing.
        return getParentFragment() instanceof OnUserInfoChangeLisener ? (OnUserInfoChangeLisener) getParentFragment() : null;
    }

    private boolean isMine() {
        // False while no user is loaded; otherwise it compares the loaded user's id with the
        // signed-in user's id.
        return mUserInfoBean != null && mUserInfoBean.getUser_id() != null && mUserInfoBean.getUser_id() == AppApplication.getMyUserId();
    }

    @Override
    public void onUserFollowClick(View view, UserInfoBean userInfoBean) {
        mPresenter.handleUserFollow(userInfoBean);
    }

    @Override
    public void showTopBarMorePopWindow() {
        // No menu is shown before a user is known, since sharing needs one.
        if (mUserInfoBean == null) {
            return;
        }
        // A new menu is built on each tap and replaces the previous one in mMorePop, which is the
        // one backPressed checks.
        mMorePop = ActionPopupWindow.builder()
                .item1Str(getString(R.string.share))
                .bottomStr(getString(R.string.cancel))
                .with(mActivity)
                .item1ClickListener(() -> {
                    mMorePop.hide();
                    // The head picture comes from the container; with no container the share goes
                    // out with a null bitmap.
                    mPresenter.shareUser(mUserInfoBean, host() == null ? null : host().getUserHeadPic());
                })
                .bottomClickListener(() -> mMorePop.hide())
                .build();
        mMorePop.show();
    }

    @Override
    public void onFollowClick(View view, CircleListBean circleListBean) {
        mPresenter.handleCircleFollow(circleListBean);
    }

    @Override
    public void loadAllError() {
        if (host() != null) {
            host().onLoadError();
        }
    }

    @Override
    public void setHeaderInfo(UserInfoBean userInfoBean) {
        // Replaces the user from the arguments with the loaded one, so later shares and isMine
        // work on the server copy.
        mUserInfoBean = userInfoBean;
        if (host() != null) {
            host().onUserInfoUpdate(userInfoBean, true, false);
            host().upDateUserFollowState(userInfoBean);
        }
    }

    @Override
    public void updateCircles(List<CircleListBean> circles) {
        if (host() != null) {
            // On one's own profile both flags are true; on anyone else's both are false. circles
            // must not be null, because its size is read next.
            host().updateCircles(circles, isMine(), mUserInfoBean, isMine());
            host().updatecircleNums(circles.size());
        }
    }

    @Override
    public void updateFollowState(UserInfoBean userInfoBean) {
        if (host() != null) {
            host().upDateUserFollowState(userInfoBean);
        }
    }

    @Override
    public void updateStudyStatus(List<StudyMapBean> data) {
        if (host() != null) {
            host().updateStudyStatus(data);
        }
    }

    @Override
    public void updateUserHonor(List<HonorBean> honors, Long userId) {
        if (host() != null) {
            host().updateUserHonor(honors, userId);
        }
    }
}
