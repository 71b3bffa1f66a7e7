/*
 * Shows the signed-in user's profile screen and opens the screens reached from it: avatar, name,
 * signature, fan and follow counts, verification, VIP card, the user's own circles, joined circles
 * and a Q&A adoption tip. onActivityCreated runs Dagger injection on a computation thread and then
 * posts initData to the main thread. onResume and setUserVisibleHint both go through
 * refreshUserData, which asks the presenter for fresh data at most once every five seconds. The
 * presenter answers through the MineContract.View callbacks. The userInfo field they fill is then
 * read by the click handlers, sharing and the VIP card.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.Permission;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.activities.mine.MineActivitiesContainerActivity;
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity;
import com.evratix.thinksnsplus.modules.circle.main.MineJoinedCircleListAdapter;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListActivity;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.MineHonorContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.online_course.published.MinePublishedCourseActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity;
import com.evratix.thinksnsplus.modules.settings.SettingsActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.VipUtils;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow;
import com.evratix.thinksnsplus.widget.popwindow.RecyclerViewPopForCertify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户个人中心
 */
public class MineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View
        , MineCircleView.OnMineCircleShareClickListener {

    /**
     * Filled in by the component built in injectDependencies, which runs on a background scheduler
     * rather than the main thread.
     */
    @Inject
    public MinePresenter mMinePresenter;
    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;
    @BindView(R.id.tv_verify_name)
    public IconTextView mTvVerifyName;
    @BindView(R.id.cv_mine_circle)
    public View mCvMineCircle;
    @BindView(R.id.view_mcv)
    public MineCircleView mMineCircleView;
    /**
     * Attached to the fans container in initView; its number comes only from setNewFollowTip.
     */
    @BindView(R.id.bv_fans_new_count)
    public BadgeView mVvFansNewCount;
    @BindView(com.wanhua.lulu.R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    public TextView mTvUserSignature;
    @BindView(R.id.tv_fans_count)
    public TextView mTvFansCount;
    @BindView(R.id.tv_invite_count)
    public TextView mTvInviteCount;
    @BindView(R.id.tv_follow_count)
    public TextView mTvFollowCount;
    @BindView(R.id.rl_vip_card)
    public View mRlVipCard;
    @BindView(R.id.tv_v_title)
    public TextView mTvVipTitle;
    @BindView(R.id.tv_v_des)
    public TextView mTvVipDes;
    @BindView(R.id.tv_vip_look_more)
    public TextView mTvVipLookMore;
    @BindView(R.id.ll_invite_container)
    public View mInviteContainer;
    @BindView(R.id.rv_joined_circle)
    public RecyclerView mRvJoinedCircle;
    @BindView(R.id.cv_mine_joined_circle)
    public View mLlJoinedCircle;
    @BindView(R.id.tv_find_joined_all)
    public View mTvJoinedCircle;
    @BindView(R.id.tv_gold_center)
    public TextView mTvGoldCenter;

    /**
     * Shown together with ivQADoptedTip only while updateQAAdoptedState receives a positive total.
     */
    @BindView(R.id.tv_qa_adopted_text)
    public TextView tvQAAdoptedText;
    @BindView(R.id.iv_qa_adopted_tip)
    public View ivQADoptedTip;

    /**
     * Created on the first non-empty joined-circle list and reused after that. It wraps
     * joinedCircles itself, so later updates refill that list and only notify the adapter.
     */
    private MineJoinedCircleListAdapter joinedCircleAdapter;
    /**
     * Shared with joinedCircleAdapter, so it must be changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<CircleListBean> joinedCircles = new ArrayList<>();

    /**
     * Rebuilt on every onShareClick, hidden when a share target is picked, and dismissed in
     * onDestroyView.
     */
    private OnlySharePopWindwow sharePopWindow;
    private RecyclerViewPopForCertify certifyPopWindow;

    /**
     * Set by setUserInfo, or replaced by a minimal placeholder in updateUserCircles when no
     * profile has arrived yet. It is cleared in onDestroyView, so it may be null before the first
     * setUserInfo.
     */
    private UserInfoBean userInfo;

    /**
     * Wall-clock millis of the last accepted refresh. Starting at 0 lets the first visible call
     * pass the five-second check.
     */
    private long lastRefreshTime = 0;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs inside the Observable built in loadInitialData. It builds the component from the
     * application component and a module bound to this view, injects this fragment, and then
     * completes the emitter. Completion is the only signal the subscriber waits for; no item is
     * ever emitted.
     */
    private void injectDependencies(Emitter e) {
        DaggerMinePresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .minePresenterModule(new MinePresenterModule(this))
                .build()
                .inject(this);
        e.onCompleted();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    /**
     * Returning false keeps the base class from loading data itself, because initData needs the
     * presenter that only exists once injection completes.
     */
    @Override
    public boolean autoLoadInitData() {
        return false;
    }

    /**
     * Does nothing while mPresenter is still null. The gold-center label always gets the
     * presenter's gold name. For a tourist the placeholder avatar is shown and the method stops,
     * so circles are not requested and the invite entry stays as it was. The invite entry is made
     * visible only when the system config has invite enabled; this method never hides it.
     */
    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null) {
            mTvGoldCenter.setText(getString(R.string.gold_center, mPresenter.getGoldName()));
            if (mPresenter.isTourist()) {
                mIvHeadIcon.getIvAvatar().setImageResource(R.mipmap.pic_default_secret);
                return;
            }
            mPresenter.updateUserCircles();
            SystemConfigBean systemConfigBean = mPresenter.getSystemConfigBean();
            if (systemConfigBean != null && systemConfigBean.getInvite() != null && systemConfigBean.getInvite().isEnable()) {
                mInviteContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the toolbar and the fan badge: 10sp text pinned to the top-end of the fans container.
     * Signature and invite taps go through RxView with throttleFirst, so only the first tap within
     * a second opens a screen and a quick double tap does not start two activities.
     */
    @Override
    public void initView(View rootView) {
        mToolBarContainer = rootView.findViewById(R.id.toolbar);
        initDefaultToolBar(mToolBarContainer);
        setToolbarPaddingTopStatusBar();
        mMineCircleView.setNeedBtAddMine(true);
        mVvFansNewCount.setTargetView(rootView.findViewById(R.id.ll_fans_container));
        mVvFansNewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        mVvFansNewCount.setBadgeGravity(Gravity.END | Gravity.TOP);
        mVvFansNewCount.setBadgeMargin(0, 8, 20, 0);

        RxView.clicks(mTvUserSignature)
                .throttleFirst(1, TimeUnit.SECONDS)   // 1秒钟内只允许点击1次
                .subscribe(aVoid -> openPersonalCenter(aVoid));

        RxView.clicks(mInviteContainer)
                .throttleFirst(1, TimeUnit.SECONDS)   // 1秒钟内只允许点击1次
                .subscribe(aVoid -> openInvitePage(aVoid));

    }

    /**
     * Passes the current userInfo, which is still null if no profile has been delivered yet.
     */
    private void openPersonalCenter(Void aVoid) {
        PersonalCenterFragment.startToPersonalCenter(mActivity, userInfo);
    }

    private void openInvitePage(Void aVoid) {
        Intent intent = new Intent(mActivity, InvitePicActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the injection chain here instead of relying on autoLoadInitData; initData runs later,
     * once the background work finishes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInitialData();
    }


    /**
     * Settings is the only id that skips the tourist check. For every other id, the method returns
     * as soon as handleTouristControl reports true.
     */
    @OnClick({R.id.rl_userinfo_container, R.id.tv_vip_look_more, R.id.bt_mine_activities, R.id.bt_mine_qa, R.id.bt_mine_appendix, R.id.bt_mine_honor, R.id.bt_mine_course, R.id.bt_mine_paied, R.id.bt_mine_integration, R.id.ll_follow_container, R.id.ll_fans_container, R.id.tv_find_joined_all, R.id.bt_setting, R.id.ll_mine_training, R.id.ll_mine_test})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_setting) {
            // 点击设置不做游客模式判断
        } else if (mPresenter.handleTouristControl()) {
            return;
        }
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_userinfo_container:
                PersonalCenterFragment.startToPersonalCenter(mActivity, userInfo);
                break;
            case R.id.ll_fans_container:
                // Fans and follow open the same list screen for the signed-in user's id from the
                // auth bean. Only page_type differs: 0 for the fans container, 1 for the follow
                // container.
                long userId = AppApplication.getAuthBean().getUser_id();
                bundle = new Bundle();
                bundle.putInt("page_type", 0);
                bundle.putLong("page_data", userId);
                Intent intent = new Intent(mActivity, FollowFansListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_follow_container:
                userId = AppApplication.getAuthBean().getUser_id();
                bundle = new Bundle();
                bundle.putInt("page_type", 1);
                bundle.putLong("page_data", userId);
                Intent intent1 = new Intent(mActivity, FollowFansListActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.bt_mine_paied: // 已购内容
                startActivity(new Intent(mActivity, MineCircleContainerActivity.class));
                break;
            case R.id.ll_mine_training://个人培训
                MineTrainContainerActivity.Companion.start(mActivity);
                break;
            case R.id.ll_mine_test://个人考试
                MineExamActivity.Companion.start(mActivity);
                break;
            case R.id.bt_mine_integration: // 我的钱包
                startActivity(new Intent(mActivity, MineCoinsActivity.class));
                break;
            case R.id.bt_mine_course:
                startActivity(new Intent(mActivity, MinePublishedCourseActivity.class));
                break;
            case R.id.bt_setting: // 设置
                startActivity(new Intent(mActivity, SettingsActivity.class));
                break;
            case R.id.tv_vip_look_more://更多 会员权益
                VipActivity.Companion.start(mActivity);
                break;
            case R.id.tv_find_joined_all://加入的圈子
                // Opens the circle list for the signed-in user's own id with false as the flag.
                MineCircleListActivity.start(mActivity, false, AppApplication.getMyUserId());
                break;
            case R.id.bt_mine_appendix://我的附件
                // Opens the appendix screen with 0 as its second argument.
                MIneAppendixActivity.Companion.start(mActivity, 0);
                break;
            case R.id.bt_mine_honor://荣誉
                MineHonorContainerActivity.Companion.start(mActivity, AppApplication.getMyUserId());
                break;
            case R.id.bt_mine_activities://活动
                MineActivitiesContainerActivity.Companion.start(mActivity);
                break;
            case R.id.bt_mine_qa://问答
                startActivity(new Intent(mActivity, QAMineActivity.class));
                break;
        }
    }

    /**
     * Drops the cached profile and dismisses both popups before the base class tears down the
     * view, so no popup stays attached to a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        userInfo = null;
        dismissPop(certifyPopWindow);
        dismissPop(sharePopWindow);
        super.onDestroyView();
    }

    /**
     * The refresh runs only when the fragment reports itself visible, so a resumed but hidden page
     * in a pager does not hit the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserData(getUserVisibleHint());
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.empty);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    /**
     * The right icon opens the scanner through setRightClick; the right-left icon opens profile
     * editing through setRightLeftClick.
     */
    @Override
    public int setRightImg() {
        return R.mipmap.title_saoma;
    }

    @Override
    public String setRightTitle() {
        return " ";
    }

    @Override
    public int setRightLeftImg() {
        return R.mipmap.title_information;
    }

    @Override
    public void setRightLeftClick() {
        if (mPresenter.handleTouristControl()) {
            return;
        }
        Intent intent = new Intent(mActivity, UserInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void setRightClick() {
        if (mPresenter.handleTouristControl()) {
            return;
        }
        // requestEach emits one Permission result per requested permission; here that is only the
        // camera.
        mRxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> handleCameraPermission(permission));
    }

    /**
     * Only a granted permission opens the scanner. Both denial cases, whether or not the system
     * will ask again, show the same warning snackbar.
     */
    private void handleCameraPermission(Permission permission) {
        if (permission.granted) {
            startActivity(new Intent(getContext(), ScanCodeActivity.class));
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            showSnackWarningMessage(getString(R.string.camera_permission_tip));
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            showSnackWarningMessage(getString(R.string.camera_permission_tip));
        }
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public int setToolBarBackgroud() {
        return R.color.transparent;
    }

    /**
     * A null user is ignored, so the previous profile stays on screen. The verify mark on the
     * avatar is always hidden, and the member badge follows VipUtils.checkIsMember.
     */
    @Override
    public void setUserInfo(UserInfoBean user) {
        if (user == null) {
            return;
        }
        ImageUtils.loadCircleUserHeadPic(user, mIvHeadIcon);
        this.userInfo = user;
        mIvHeadIcon.setVerifyVisible(View.GONE);
        if (VipUtils.checkIsMember(user.getVip())) {
            mIvHeadIcon.setMemberVisible(View.VISIBLE);
            mIvHeadIcon.setMemberImageResouce(ImageUtils.getMemberResId(user.getVip()));
        } else {
            mIvHeadIcon.setMemberVisible(View.GONE);
        }
        mTvUserName.setText(user.getName());
        mTvUserSignature.setText(TextUtils.isEmpty(user.getIntro()) ? getString(R.string.intro_default) : user.getIntro());
        String fansCount = user.getExtra().getFollowers_count() + "";
        // The count is turned into text and parsed back as an int before numberConvert formats it;
        // for example 12345 becomes "12345" and then 12345.
        mTvFansCount.setText(ConvertUtils.numberConvert(Integer.parseInt(fansCount)));

        String followCount = user.getExtra().getFollowings_count() + "";
        mTvFollowCount.setText(ConvertUtils.numberConvert(Integer.parseInt(followCount)));

        if (user.getWallet() != null) {
            user.getWallet().getBalance();
        }
        // A null or empty invite code shows as blank text.
        mTvInviteCount.setText(TextUtils.isEmpty(user.getInvite_code()) ? "" : userInfo.getInvite_code());

        // Status -1 and 0 hide the verification label. Status 1 shows the slogan with an icon
        // chosen by the verification type. Any other status leaves the label's visibility as it
        // was, and a missing verification hides it.
        if (userInfo.getVerified() != null) {
            switch (userInfo.getVerified().getStatus()) {
                case -1:
                case 0:
                    mTvVerifyName.setVisibility(View.GONE);
                    break;
                case 1:
                    mTvVerifyName.setVisibility(View.VISIBLE);
                    mTvVerifyName.setTextStr(user.getVerified().getSlogan());
                    mTvVerifyName.setIconRes(ImageUtils.getVerifyResourceIdForText(user.getVerified().getType()));
                    break;
                default:
                    break;
            }
        } else {
            mTvVerifyName.setVisibility(View.GONE);
        }
        // Needs userInfo to be non-null, which the assignment above guarantees on this path.
        updateVipCard();
    }

    /**
     * Hides the popup and sets the current profile as the circle's creator. It then turns the
     * avatar drawable into a bitmap on a white background, with R.mipmap.icon also passed in. The
     * platform type chosen in the popup arrives here as shareViewPosition and goes to the
     * presenter.
     */
    private void shareCircleWithBitmap(CircleListBean user, ImageView avatar, int shareViewPosition, View pager) {
        sharePopWindow.hide();
        user.setCreator_user(userInfo);
        mPresenter.shareCircle(user, ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, avatar.getDrawable(), R.mipmap.icon), shareViewPosition);
    }

    @Override
    public void setNewFollowTip(int followCount) {
        mVvFansNewCount.setBadgeCount(followCount);
    }

    @Override
    public void setNewFriendsTip(int friendsCount) {

    }

    @Override
    public void updateCircleNotificaitonState(Integer total) {
        if (total == null) {
            return;
        }
    }

    @Override
    public void setNewSystemInfo(boolean state) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshUserData(isVisibleToUser);

    }

    /**
     * A null, zero or negative total makes both views INVISIBLE, which keeps their layout space; a
     * total such as 3 shows them.
     */
    @Override
    public void updateQAAdoptedState(Integer total) {
        boolean hasPassed = false;
        if (total != null && total > 0) {
            hasPassed = true;
        }
        tvQAAdoptedText.setVisibility(hasPassed ? View.VISIBLE : View.INVISIBLE);
        ivQADoptedTip.setVisibility(hasPassed ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds a fresh popup on every tap. Its item listener captures this circle and avatar, so the
     * share always refers to the row that was tapped.
     */
    @Override
    public void onShareClick(final ImageView avatar, final CircleListBean item) {
        String tip = getString(R.string.share_circle_tip);
        sharePopWindow = OnlySharePopWindwow.builder().tip(tip)
                .animationStyle(R.style.style_actionPopupAnimation)
                .onShareItemClickLisener((platformType, viewPager) -> shareCircleWithBitmap(item, avatar, platformType, viewPager))
                .with(mActivity)
                .build();
        sharePopWindow.show();
    }

    /**
     * If this arrives before setUserInfo, a placeholder profile is built from the signed-in user
     * id and, when the auth bean has a user, its feed topic count. data must be non-null, because
     * isEmpty is called on it directly. An empty list hides both the circle view and its card.
     * Otherwise the view gets the data and this fragment as its share listener. The add button is
     * switched off here, overriding the true set in initView.
     */
    @Override
    public void updateUserCircles(List<CircleListBean> data, CircleNewJoinerTipBean circleNewJoinerTip) {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
            userInfo.setUser_id(AppApplication.getMyUserId());
            if (AppApplication.getAuthBean().getUser() != null) {
                userInfo.setFeed_topics_count(AppApplication.getAuthBean().getUser().getFeed_topics_count());
            }
        }
        mMineCircleView.setNeedBtAddMine(false);
        if (data.isEmpty()) {
            mMineCircleView.setVisibility(View.GONE);
            mCvMineCircle.setVisibility(View.GONE);
        } else {
            mMineCircleView.setVisibility(View.VISIBLE);
            mCvMineCircle.setVisibility(View.VISIBLE);
            mMineCircleView.initData(data, true, userInfo, circleNewJoinerTip);
            mMineCircleView.setOnShareViewClickLisener(this);
        }
    }

    /**
     * A null or empty list hides only the container; mTvJoinedCircle is not hidden again. The
     * first non-empty list installs a horizontal layout manager and the adapter. Later lists
     * replace the contents of joinedCircles and call notifyDataSetChanged.
     */
    @Override
    public void updateUserJoinedCircles(List<CircleListBean> data) {
        if (data != null && !data.isEmpty()) {
            mTvJoinedCircle.setVisibility(View.VISIBLE);
            joinedCircles.clear();
            joinedCircles.addAll(data);
            mLlJoinedCircle.setVisibility(View.VISIBLE);
            if (joinedCircleAdapter == null) {
                mRvJoinedCircle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                joinedCircleAdapter = new MineJoinedCircleListAdapter(mActivity, joinedCircles);
                mRvJoinedCircle.setAdapter(joinedCircleAdapter);
            } else {
                joinedCircleAdapter.notifyDataSetChanged();
            }
        } else {
            mLlJoinedCircle.setVisibility(View.GONE);
        }
    }

    /**
     * 在后台线程注入依赖，完成后回到主线程加载数据
     */
    private void loadInitialData() {
        // Injection runs on the computation scheduler, and the callbacks arrive on the main
        // thread. onCompleted posts initData through the view. If the view is already gone,
        // getView() returns null, the NullPointerException is swallowed and initData is skipped.
        // On error the stack trace is printed and initData never runs.
        Observable
                .create(emitter -> injectDependencies(emitter), Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        try {
                            getView().post(() -> initDataOnMain());
                        } catch (NullPointerException ignore) {

                        }
                    }

                    private void initDataOnMain() {
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 可见时刷新用户数据，5 秒内最多刷新一次
     */
    private void refreshUserData(boolean isVisibleToUser) {
        // A refresh needs visibility, a presenter, and more than 5000 ms since the last accepted
        // call. Example: with lastRefreshTime 0, a call at 10000 passes; a call at 13000 sees 3000
        // and is skipped; a call at 15001 sees 5001 and passes. A gap of exactly 5000 is skipped.
        // The timestamp is stored after the six requests are issued, not when they finish.
        if (isVisibleToUser && mPresenter != null && System.currentTimeMillis() - lastRefreshTime > 5 * 1000L) {
            mPresenter.getUserInfoFromDB();
            mPresenter.updateUserInfo();
            mPresenter.updateUserCircles();
            mPresenter.updateUserJoinedCircles();
            mPresenter.updateUserNewMessage();
            mPresenter.getCircleNotification();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    private void updateVipCard() {
        // A missing config counts as the VIP switch being off.
        SystemConfigBean systemConfigBean = mPresenter.getSystemConfigBean();
        boolean vipOpen = systemConfigBean != null && systemConfigBean.isVipSwitch();

        boolean isMember = VipUtils.checkIsMember(userInfo.getVip());
        // The card is hidden only when the switch is off and the user is not a member; members
        // always see it.
        if (!vipOpen && !isMember) {
            mRlVipCard.setVisibility(View.GONE);
        } else {
            mRlVipCard.setVisibility(View.VISIBLE);
            if (!isMember) {
                mTvVipDes.setText(R.string.join_merbership_now);
                mTvVipTitle.setText(R.string.join_membership);
                mTvVipLookMore.setText(R.string.look_more);
            } else {
                mTvVipLookMore.setText(R.string.renew_now);
                mTvVipTitle.setText(userInfo.getVip().getName());
                mTvVipDes.setText(getString(R.string.had_vip_time_last_format, userInfo.getVip().getName(), VipUtils.getVipEndTimeDisplay(userInfo.getVip().getEnd_time())));

                // Level "low" picks the gold card, and any other level, including null, picks the
                // default card. The same "low" test chooses every color, icon and background
                // below. The description color is written with the test negated, but it ends up
                // the same as the title's: vip_color for "low" and gold otherwise.
                mRlVipCard.setBackgroundResource("low".equals(userInfo.getVip().getLevel()) ?
                        R.drawable.bg_vip_card_gold : R.drawable.bg_vip_card);
                mTvVipTitle.setTextColor(ContextCompat.getColor(getContext(), "low".equals(userInfo.getVip().getLevel()) ?
                        R.color.vip_color : R.color.vip_gold_corlor));
                mTvVipDes.setTextColor(ContextCompat.getColor(getContext(), !"low".equals(userInfo.getVip().getLevel()) ?
                        R.color.vip_gold_corlor : R.color.vip_color));
                mTvVipTitle.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(),
                        "low".equals(userInfo.getVip().getLevel()) ? R.mipmap.ico_vip_black : R.mipmap.ico_vip_white), null, null, null);
                mTvVipLookMore.setTextColor(ContextCompat.getColor(getContext(), "low".equals(userInfo.getVip().getLevel()) ?
                        R.color.vip_gold_text_color_more : R.color.vip_blck_text_color_more));
                mTvVipLookMore.setCompoundDrawables(null, null,
                        UIUtils.getCompoundDrawables(getContext(), "low".equals(userInfo.getVip().getLevel()) ?
                                R.mipmap.vip_triangle_white : R.mipmap.vip_triangle), null);
                mTvVipLookMore.setBackgroundResource("low".equals(userInfo.getVip().getLevel()) ?
                        R.drawable.bg_vip_look_more_black : R.drawable.bg_vip_look_more);
            }
        }
    }

}
