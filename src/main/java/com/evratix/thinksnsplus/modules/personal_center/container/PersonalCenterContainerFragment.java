/*
 * Shows a user's profile: a collapsing header with avatar, name, tags, department, job title,
 * circles, honors and study status, above a tab pager whose first page is a PersonalCenterFragment
 * built from the same arguments. Profile data arrives through the view callbacks. onUserInfoUpdate
 * rebuilds the tabs, adding two extra tabs only for the logged-in user, and then fills the header.
 * Header clicks such as follow, more and circle follow are passed to the page at index 0 when it
 * implements PersonalCenterContract.View. The AppBarLayout's PersonalCenterBehavior refreshes the
 * current tab on pull and fades the toolbar. One reused DynamicCommentFragment is shown as a
 * bottom sheet and removed when the sheet hides.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.commonconfig.utils.AndroidBug5497Workaround;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorAdapter;
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment;
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.MineCircleView;
import com.evratix.thinksnsplus.widget.coordinatorlayout.PersonalCenterBehavior;
import com.evratix.thinksnsplus.widget.popwindow.DepartmentMorePop;
import com.evratix.thinksnsplus.widget.popwindow.JobTitleMorePop;
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Header and tab host for the profile screen. It is also the comment-click target for
 * DynamicFragment pages, the hide listener for the comment sheet, and the receiver of user-info
 * updates. Most header views are bound by id; views used only once are looked up through mRootView
 * when needed.
 */
public class PersonalCenterContainerFragment extends TSViewPagerFragment<PersonalCenterContract.Presenter> implements DynamicFragment.OnCommentClickListener,
        CommentFragment.OnCommentHideListener,
        OnUserInfoChangeLisener {

    /**
     * ButterKnife fills these bound fields once the body layout is inflated, so they can be used
     * from initView onward.
     */
    @BindView(R.id.tv_name)
    public TextView mTvToolbarCenter;

    @BindView(R.id.iv_head_icon)
    public UserAvatarView mIvHeadIcon;

    @BindView(R.id.bt_follow)
    public TextView mBtFollow;

    @BindView(R.id.mine_mcv_view)
    public MineCircleView mMineCircleView;

    @BindView(R.id.ll_chat_container)
    public View mLlChatContainer;

    @BindView(R.id.bt_chat)
    public TextView mBtChat;

    @BindView(R.id.ll_line)
    public View mLlineView;

    @BindView(R.id.tv_circle_count)
    public TextView mTvUserCircleCount;

    @BindView(R.id.tv_user_intro)
    public TextView mTvUserIntro;

    @BindView(R.id.fl_deleted)
    public View mFlDeleted;

    @BindView(R.id.ll_user_tags)
    public LinearLayout mLlUserTags;

    @BindView(R.id.al_appbar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.iv_share)
    public ImageView mIvShare;

    @BindView(R.id.iv_more)
    public ImageView mIvMore;

    @BindView(R.id.rl_toolbar)
    public View mRlToolbar;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.iv_refresh)
    public ImageView mIvRefresh;

    @BindView(R.id.v_line_toolbar)
    public View mVLineToolbar;

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    /**
     * Created on the first comment request and reused after that. After the sheet hides, the
     * fragment is removed from the manager but this reference stays set, so the next request
     * re-adds the same instance. Cleared only in onDestroyView.
     */
    private DynamicCommentFragment dynamicCommentFragment;

    /**
     * Kept so onDestroyView can dismiss the popup if it is still showing. Each click on the "+n"
     * label replaces it with a new popup.
     */
    private BasePopupView departmentMorePopView;

    private BasePopupView jobTitleMorePopView;

    /**
     * Taken from the AppBarLayout's CoordinatorLayout params in initToolbarListeners. It stays
     * null until then, which is why stopRefreshLoading checks it.
     */
    private PersonalCenterBehavior personalCenterBehavior;

    /**
     * Set only by onUserInfoUpdate. isCurrentUser and the "look all circles" click read it, so
     * they need a user update to have arrived first.
     */
    private UserInfoBean userInfo;

    public static PersonalCenterContainerFragment newInstance(Bundle bundle) {
        PersonalCenterContainerFragment fragment = new PersonalCenterContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    /**
     * Runs only on API level 29 and lower; newer devices skip the workaround entirely.
     */
    public void applyKeyboardWorkaround() {
        if (Build.VERSION.SDK_INT <= 29) {
            AndroidBug5497Workaround.assistActivity(mActivity);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefreshLoading() {
        // The null check allows this to be called before initToolbarListeners has fetched the
        // behavior. The refresh icon's drawable must be an AnimationDrawable, or the cast fails.
        if (personalCenterBehavior != null) {
            personalCenterBehavior.stopRefreshing();
            ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
            mIvRefresh.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean setUseRewardSuccessView() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_personal_center_container;
    }

    /**
     * Runs after super.initView, so the bound views exist. It sets toolbar colours, hides the
     * circle view until updateCircles shows it, attaches the toolbar and refresh listeners, and
     * pads the toolbar for the status bar.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        applyKeyboardWorkaround();
        // Full toolbar height including the status bar. For example, 144 px of toolbar_height plus
        // a 72 px status bar gives 216 px. The "deleted" overlay then gets this as its top margin
        // so it starts below the toolbar.
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity);
        mTvToolbarCenter.setTextColor(Color.BLACK);
        // The circle-follow callback is a method reference, so follow taps inside the circle view
        // reach page 0 through onCircleFollowClick.
        mMineCircleView.setCurrentStyleType(1);
        mMineCircleView.setOnMineCircleFollowClickListener(this::onCircleFollowClick);

        mMineCircleView.setVisibility(View.GONE);
        initToolbarListeners();
        adjustToolbarForStatusBar();
        // The margin is changed on the existing LayoutParams object without calling
        // setLayoutParams, so it takes effect on the next layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFlDeleted.getLayoutParams();
        params.setMargins(0, toolbarHeight, 0, 0);


    }

    /**
     * adjust the toolbar top padding
     */
    private void adjustToolbarForStatusBar() {
        // Applies only when the status bar is used, which setUseSatusbar fixes to true. The
        // toolbar grows by the status bar height, and that same amount becomes its top padding, so
        // the icons stay below the status bar.
        if (setUseSatusbar()) {
            mRlToolbar.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height)
                    + DeviceUtils.getStatuBarHeight(mActivity);

            mRlToolbar.setPadding(
                    mRlToolbar.getPaddingLeft(),
                    DeviceUtils.getStatuBarHeight(mActivity),
                    mRlToolbar.getPaddingRight(),
                    mRlToolbar.getPaddingBottom());
        }
    }


    /**
     * init onclick listener
     */
    private void initToolbarListeners() {
        // throttleFirst drops any further taps within one second of the first, and bindToLifecycle
        // ends the subscription with the fragment's lifecycle. The more button below is handled
        // the same way.
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> onBackClick(aVoid));
        RxView.clicks(mIvMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> onMoreClick(aVoid));


        // Requires the layout to give the AppBarLayout a PersonalCenterBehavior. Any other
        // behavior makes this cast fail, and none makes the next line throw.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        personalCenterBehavior = (PersonalCenterBehavior) layoutParams.getBehavior();
        personalCenterBehavior.setOnRefreshChangeListener(new PersonalCenterBehavior.onRefreshChangeListener() {
            @Override
            public void doRefresh() {
                // Only the currently selected page is refreshed, and only if it implements
                // RefreshListener. The "Of" and "OfHost" accessors return the same pager and
                // adapter fields, so the check and the call target the same fragment.
                if (getPagerAdapterOf(PersonalCenterContainerFragment.this).getFragmens().get(getPagerOf(PersonalCenterContainerFragment.this).getCurrentItem())
                        instanceof RefreshListener) {
                    ((RefreshListener) getPagerAdapterOfHost(PersonalCenterContainerFragment.this).
                            getFragmens().get(getPagerOfHost(PersonalCenterContainerFragment.this).getCurrentItem())).onRefresh();

                }
                // The loading state is stopped right after onRefresh is triggered, not when the
                // page finishes loading.
                stopRefreshLoading();
            }

            @Override
            public void alphaChange(float alpha, int textColor, int backGroudColor, int iconColor) {
                // Returns early when the bound views are no longer present, for example if the
                // behavior reports a scroll after the view is gone.
                if (mTvToolbarCenter == null) {
                    return;
                }
                mTvToolbarCenter.setTextColor(textColor);
                // Above 40 percent opacity the toolbar turns solid white and shows its divider. At
                // or below that it takes the background colour passed by the behavior, with no
                // divider. For example, alpha 0.5 gives white with a line, and 0.3 gives the
                // passed colour. The back icon is tinted with iconColor in both cases.
                if (alpha > 0.40) {
                    mRlToolbar.setBackgroundResource(R.color.white);
                    mVLineToolbar.setVisibility(View.VISIBLE);
                } else {
                    mVLineToolbar.setVisibility(View.GONE);
                    mRlToolbar.setBackgroundColor(backGroudColor);
                }
                setToolBarLeftImage(R.mipmap.topbar_back, iconColor);
            }

            @Override
            public void onRefreshShow() {
            }


            // Hides the refresh icon completely (GONE). stopRefreshLoading, by contrast, only
            // makes it INVISIBLE.
            @Override
            public void stopRefresh() {
                ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
                mIvRefresh.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViewPager(View rootView) {
        super.initViewPager(rootView);
        // Removes the pager toolbar's own left image; back navigation uses mIvBack in the custom
        // toolbar.
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setIndicatorMatchWidth(true, getResources().getDimensionPixelOffset(R.dimen.spacing_mid));
    }

    @Override
    public int getXOffset() {
        return 40;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_home_title_size;
    }

    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    /**
     * Only the profile page exists at first. The remaining tabs are appended in onUserInfoUpdate
     * once the user is known. The fragment's own arguments are passed on unchanged.
     */
    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        PersonalCenterFragment personalCenterFragment = PersonalCenterFragment.newInstance(getArguments());
        fragments.add(personalCenterFragment);
        return fragments;
    }

    @Override
    public boolean onBackPressed() {
        // Hands the back press to whichever page is currently selected. Every page must extend
        // TSFragment, or this cast fails.
        return ((TSFragment) tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem())).onBackPressed();
    }

    @Override
    public List<String> initTitles() {
        // One title to match the single initial fragment. onUserInfoUpdate replaces the whole
        // title list later.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_dynamic));
        return titles;
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
    }


    /**
     * After the base setup, the same call is forwarded to page 0, which is assumed to be the
     * PersonalCenterFragment.
     */
    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        ((PersonalCenterFragment) tsViewPagerAdapter.getFragmens().get(0)).setLoadingViewHolderClick();
    }

    @Override
    public void onDestroyView() {
        // Detaches the sheet callback before dropping the fragment. The callback is an inner class
        // that refers to this fragment, so it must not outlive the view. Open popups are dismissed
        // for the same reason. All of this runs before super.onDestroyView.
        if (dynamicCommentFragment != null) {
            dynamicCommentFragment.setBottomSheetCallback(null);
            dynamicCommentFragment = null;
        }
        if (departmentMorePopView != null && departmentMorePopView.isShow()) {
            departmentMorePopView.dismiss();
        }
        if (jobTitleMorePopView != null && jobTitleMorePopView.isShow()) {
            jobTitleMorePopView.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onCommentHide() {

    }

    public boolean backPressed() {
        // An open comment sheet takes the back press first and is only hidden, not removed.
        // Otherwise the press goes to page 0 when it is a PersonalCenterFragment. If neither
        // applies, it returns false so the host can handle it.
        if (dynamicCommentFragment != null && dynamicCommentFragment.isAdded() && dynamicCommentFragment.isVisible()) {
            dynamicCommentFragment.hideComment();
            return true;
        }
        if (tsViewPagerAdapter.getFragmens() != null && !tsViewPagerAdapter.getFragmens().isEmpty()
                && tsViewPagerAdapter.getFragmens().get(0) instanceof PersonalCenterFragment) {
            return ((PersonalCenterFragment) tsViewPagerAdapter.getFragmens().get(0)).backPressed();
        }
        return false;
    }

    public Boolean isCurrentUser() {
        // Compares the loaded profile's id with the logged-in user's id. It reads userInfo, so it
        // must not run before onUserInfoUpdate.
        return userInfo.getUser_id() == AppApplication.getMyUserId();
    }

    @Override
    public void onUserInfoUpdate(UserInfoBean userInfoBean, boolean initCircle, boolean needCache) {
        closeLoadingView();
        userInfo = userInfoBean;
        // Drops every page after index 0, so repeated updates rebuild the tabs instead of adding
        // duplicates. The profile page at index 0 is kept.
        tsViewPagerAdapter.getFragmens().subList(1, tsViewPagerAdapter.getFragmens().size()).clear();

        // Titles are built in step with the fragments appended below, in order. The second tab is
        // a DynamicFragment given "tucao", the logged-in flag false and this user's id.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_dynamic));
        titles.add(getString(R.string.tucao));
        tsViewPagerAdapter.getFragmens().add(DynamicFragment.newInstance("tucao", false, userInfoBean.getUser_id()));
        boolean isCurrentUser = userInfoBean.getUser_id() == AppApplication.getMyUserId();
        // The course tab, and the train tab further down, are added only on the user's own
        // profile. Own profile order: dynamic, tucao, course, activity, train, question, which is
        // 6 tabs. Another user's profile has 4 tabs: dynamic, tucao, activity, question.
        if (isCurrentUser) {
            titles.add(getString(R.string.course));
            tsViewPagerAdapter.getFragmens().add(OnlineCourseListFragment.Companion.newInstance(null, 4, userInfoBean.getUser_id()));
        }
        titles.add(getString(R.string.activity));
        tsViewPagerAdapter.getFragmens().add(ActivitiesListFragment.Companion.newInstance(-4, userInfoBean.getUser_id()));
        if (isCurrentUser) {
            titles.add(getString(R.string.train));
            tsViewPagerAdapter.getFragmens().add(CourseScheduleListFragment.Companion.newInstance(null, 5, userInfoBean.getUser_id()));
        }
        titles.add(getString(R.string.question));
        tsViewPagerAdapter.getFragmens().add(QAListFragment.Companion.newInstance(4, userInfoBean.getUser_id()));


        // The tab strip and the adapter both take the new titles. The adapter gets its current
        // fragment list, already changed in place above.
        mTsvToolbar.notifyDataSetChanged(titles);
        tsViewPagerAdapter.bindData(tsViewPagerAdapter.getFragmens(), titles.toArray(new String[0]));
        // Keeps every page alive off screen. For example, 6 tabs give a limit of 5, so switching
        // tabs never recreates a page.
        mVpFragment.setOffscreenPageLimit(titles.size() - 1);
        // The header is filled only after the tabs are rebuilt.
        bindUserInfo(userInfoBean);
    }

    @Override
    public void onLoadError() {
        showLoadViewLoadError();
    }

    @Override
    public void upDateUserFollowState(UserInfoBean userInfoBean) {
        // getFollower true with getFollowing true shows the mutual label, getFollower alone shows
        // the followed label, and anything else shows the add-follow label. Only the background
        // and text change; the text colour is white in all three cases.
        if (userInfoBean.getFollower()) {
            if (userInfoBean.getFollowing()) {
                mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
                mBtFollow.setText(R.string.followed_eachother);
                mBtFollow.setTextColor(SkinUtils.getColor(R.color.white));
            } else {
                mBtFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
                mBtFollow.setText(R.string.followed);
                mBtFollow.setTextColor(SkinUtils.getColor(R.color.white));
            }
        } else {
            mBtFollow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke);
            mBtFollow.setText(R.string.add_follow);
            mBtFollow.setTextColor(SkinUtils.getColor(R.color.white));
        }
    }

    /**
     * Fills every header field from one UserInfoBean. The click handlers set here capture this
     * bean, so they use the data from the most recent call.
     */
    private void bindUserInfo(UserInfoBean userInfoBean) {
        // On the user's own profile the chat and follow buttons are hidden.
        mLlChatContainer.setVisibility(AppApplication.getMyUserId() == userInfoBean.getUser_id() ? View.GONE : View.VISIBLE);//处于本人页面就隐藏关注 私信
        mBtChat.setOnClickListener(view -> {
            onChatClick(userInfoBean, view);
        });
        mBtFollow.setOnClickListener(view -> {
            onUserFollowClick(userInfoBean, view);
        });

        ImageUtils.loadUserHead(userInfoBean, mIvHeadIcon, false);
        // The header backdrop is the avatar, centre-cropped and then blurred. An empty URL is
        // loaded when there is no avatar, which ends in the error drawable. The default shape is
        // used both while loading and on failure.
        Glide.with(getContext())
                .load(userInfoBean.getAvatar() != null ? userInfoBean.getAvatar().getUrl() : "")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transforms(new CenterCrop(), new BlurTransformation(16, 25)))
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .into((ImageView) mRootView.findViewById(R.id.v_top_empty));
        mIvHeadIcon.setVerifyVisible(View.GONE);
        tv_user_name.setText(userInfoBean.getName());
        // post waits for the name view to be laid out before its screen position is read.
        tv_user_name.post(() -> fetchNameLocation());

        // 性别 1 男 2 女
        switch (userInfoBean.getSex()) {
            case 1:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), R.mipmap.ico_gender_boy), null);
                break;
            case 2:
                tv_user_name.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(getContext(), R.mipmap.ico_gender_girl), null);
                break;
            default:
                tv_user_name.setCompoundDrawables(null, null, null, null);
        }

        mTvToolbarCenter.setText(userInfoBean.getName());
        mTvUserIntro.setText(userInfoBean.getIntro());
        // The real-name row is shown only for a non-empty real name; null and "" both hide it.
        if (!TextUtils.isEmpty(userInfoBean.getRealname())) {
            mRootView.findViewById(R.id.ll_real_name).setVisibility(View.VISIBLE);
            ((TextView) mRootView.findViewById(R.id.tv_user_real_name)).setText(userInfoBean.getRealname());
        } else {
            mRootView.findViewById(R.id.ll_real_name).setVisibility(View.GONE);
        }

        //用于查看个人静态大图
        mIvHeadIcon.setOnClickListener(view -> {
            onAvatarClick(userInfoBean, view);
        });


        // Tags are built only while the container is empty, so later updates keep the first set of
        // tag views. A null tag list builds nothing and leaves the container's visibility as it
        // is.
        if (userInfoBean.getTags() != null && mLlUserTags.getChildCount() == 0) {
            final int tagPaddingVertical = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingTop);
            final int tagPaddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.personal_tag_paddingLeft);
            final int tagMargin = getResources().getDimensionPixelOffset(R.dimen.personal_tag_margin);
            // Width available to one row: the screen width minus spacing_mid on each side.
            final int rowWidth = DeviceUtils.getScreenWidth(mIvHeadIcon.getContext()) - getResources().getDimensionPixelOffset(R.dimen.spacing_mid) * 2;
            mLlUserTags.setVisibility(View.VISIBLE);
            mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);
            List<TextView> textViewList = new ArrayList<>();
            for (UserTagBean userTagBean : userInfoBean.getTags()) {
                TextView tvTag = new TextView(mIvHeadIcon.getContext());
                tvTag.setText(userTagBean.getTagName());
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvTag.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
                tvTag.setTextColor(ContextCompat.getColor(mIvHeadIcon.getContext(), R.color.colorW3));
                tvTag.setBackgroundResource(R.drawable.item_react_bg_gray);
                textViewList.add(tvTag);
            }
            // 找到第一行放不下的标签位置，放不下时分两行显示
            float totalWidth = 0;
            int separatorIndex = -1;
            for (int i = 0; i < textViewList.size(); i++) {
                totalWidth += TextViewUtils.getTextWith(textViewList.get(i).getText().toString(), textViewList.get(i).getPaint())
                        + tagPaddingHorizontal * 2;
                if (totalWidth > rowWidth) {
                    separatorIndex = i;
                    break;
                }
            }
            // If everything fits, all tags go into the horizontal container as one row. The
            // LayoutParams cast works only after addView, because that is when the LinearLayout
            // gives the child its params.
            if (separatorIndex == -1) {
                for (int i = 0; i < textViewList.size(); i++) {
                    mLlUserTags.setOrientation(LinearLayout.HORIZONTAL);
                    mLlUserTags.addView(textViewList.get(i));
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginEnd(tagMargin);
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginStart(tagMargin);
                }
            } else {
                // Otherwise the container turns vertical with two centred rows. Tags before
                // separatorIndex go in the first row. Every tag from there on goes in the second
                // row, with no third row, even if the second row is wider than the screen.
                mLlUserTags.setOrientation(LinearLayout.VERTICAL);
                LinearLayout firstLayout = new LinearLayout(mLlUserTags.getContext());
                firstLayout.setOrientation(LinearLayout.HORIZONTAL);
                firstLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout secondLayout = new LinearLayout(mLlUserTags.getContext());
                secondLayout.setOrientation(LinearLayout.HORIZONTAL);
                secondLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                secondLayout.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp), 0, 0);
                for (int i = 0; i < separatorIndex; i++) {
                    firstLayout.addView(textViewList.get(i));
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginEnd(tagMargin);
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginStart(tagMargin);
                }
                for (int i = separatorIndex; i < textViewList.size(); i++) {
                    secondLayout.addView(textViewList.get(i));
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginEnd(tagMargin);
                    ((LinearLayout.LayoutParams) textViewList.get(i).getLayoutParams()).setMarginStart(tagMargin);
                }
                mLlUserTags.addView(firstLayout);
                mLlUserTags.addView(secondLayout);
            }
        }


        // The department line shows the main department's name, and the row is hidden when that
        // name is empty or missing.
        boolean isMainDepartment = (userInfoBean.getMain_department() != null && !TextUtils.isEmpty(userInfoBean.getMain_department().getName()));
        String mainDepartmentName = isMainDepartment ? userInfoBean.getMain_department().getName() : "";
        ((TextView) mRootView.findViewById(R.id.tv_user_role)).setText(mainDepartmentName);
        mRootView.findViewById(R.id.ll_intro).setVisibility(TextUtils.isEmpty(mainDepartmentName) ? View.GONE : View.VISIBLE);
        TextView tvDepartmentMore = mRootView.findViewById(R.id.tv_user_role_more);
        // The "+n" label counts the departments other than the main one, so it relies on the main
        // department being in getDepartments. For example, 3 departments show "+2" and open the
        // full list on tap. With 1 department, or no main department, the label is hidden.
        int moreDepartmentCount = isMainDepartment ? userInfoBean.getDepartments().size() - 1 : 0;
        if (moreDepartmentCount > 0) {
            tvDepartmentMore.setVisibility(View.VISIBLE);
            tvDepartmentMore.setText("+" + moreDepartmentCount);
            tvDepartmentMore.setOnClickListener(v -> {
                showDepartmentMorePop(userInfoBean, v);
            });
        } else {
            tvDepartmentMore.setVisibility(View.GONE);
        }


        // Works like the department row, but uses the first job title as the shown name. For
        // example, 4 titles show the first one and "+3". An empty or null list hides both the row
        // and the label.
        boolean isJobTitle = (userInfoBean.getJob_titles() != null && userInfoBean.getJob_titles().size() > 0);
        String jobName = isJobTitle ? userInfoBean.getJob_titles().get(0).getName() : "";
        ((TextView) mRootView.findViewById(R.id.tv_user_job_title)).setText(jobName);
        mRootView.findViewById(R.id.ll_job_title).setVisibility(TextUtils.isEmpty(jobName) ? View.GONE : View.VISIBLE);
        TextView tvJobTitleMore = mRootView.findViewById(R.id.tv_user_job_title_more);
        int moreJobTitleCount = isJobTitle ? userInfoBean.getJob_titles().size() - 1 : 0;
        if (moreJobTitleCount > 0) {
            tvJobTitleMore.setVisibility(View.VISIBLE);
            tvJobTitleMore.setText("+" + moreJobTitleCount);
            tvJobTitleMore.setOnClickListener(v -> {
                showJobTitleMorePop(userInfoBean, v);
            });
        } else {
            tvJobTitleMore.setVisibility(View.GONE);
        }

    }

    private void onChatClick(UserInfoBean userInfoBean, View view) {
        // Opens a chat with this user, passing the id as a string along with the fixed value 1.
        ChatActivity.startChatActivity(mActivity, String.valueOf(userInfoBean.getUser_id()), 1);
    }

    private void onUserFollowClick(UserInfoBean userInfoBean, View view) {
        // The follow action is carried out by page 0 when it implements
        // PersonalCenterContract.View. Otherwise the tap does nothing.
        if (tsViewPagerAdapter.getFragmens() != null && !tsViewPagerAdapter.getFragmens().isEmpty()
                && tsViewPagerAdapter.getFragmens().get(0) instanceof PersonalCenterContract.View) {
            ((PersonalCenterContract.View) tsViewPagerAdapter.getFragmens().get(0)).onUserFollowClick(view, userInfoBean);

        }


    }


    private void fetchNameLocation() {
        // Reads the name's on-screen position into a local array. The bound view may already be
        // gone when the posted task runs, hence the null check.
        int[] location = new int[2];
        if (tv_user_name == null) {
            return;
        }
        tv_user_name.getLocationOnScreen(location);
    }


    private void onAvatarClick(UserInfoBean userInfoBean, View view) {
        // Does nothing until the avatar image has a drawable, so a tap before the image loads is
        // ignored. With no avatar object, an empty URL is passed to the viewer along with the
        // avatar view.
        if (mIvHeadIcon.getIvAvatar().getDrawable() == null) {
            return;
        }
        String url = userInfoBean.getAvatar() == null ? "" : userInfoBean.getAvatar().getUrl();
        TSShowImageListPop.Companion.showOneImage(mActivity, url, mIvHeadIcon.getIvAvatar());
    }

    private void showDepartmentMorePop(UserInfoBean userInfoBean, View view) {
        // Opens the full department list with no dimmed background and no animation. The popup is
        // stored so onDestroyView can dismiss it.
        departmentMorePopView = new XPopup.Builder(mActivity)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new DepartmentMorePop(getContext(), userInfoBean.getDepartments()));
        departmentMorePopView.show();
    }

    private void showJobTitleMorePop(UserInfoBean userInfoBean, View view) {
        jobTitleMorePopView = new XPopup.Builder(mActivity)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new JobTitleMorePop(getContext(), userInfoBean.getJob_titles()));
        jobTitleMorePopView.show();
    }

    @Override
    public void showCommentView(DynamicDetailBean dynamic, final int position, CommentFragment.OnCommentCountUpdateListener listener) {
        // A null dynamic is ignored. Otherwise the single comment fragment is created with the
        // dynamic in its arguments, or the existing one is pointed at the new dynamic. The
        // listeners and a fresh sheet callback are then attached on every call.
        if (dynamic == null) {
            return;
        }
        if (dynamicCommentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamic);
            dynamicCommentFragment = DynamicCommentFragment.newInstance(bundle);
        } else {
            dynamicCommentFragment.setDynamicDetailBean(dynamic);
        }
        dynamicCommentFragment.setOnCommentCountUpdateListener(listener);
        dynamicCommentFragment.setOnCommentHideListener(this);
        dynamicCommentFragment.setBottomSheetCallback(new BottomSheetCallback());
        FragmentManager fragmentManager = getFragmentManager();
        // With no fragment manager, nothing is shown and dynamicId is left unchanged.
        if (fragmentManager == null) {
            return;
        }
        // The first time, or after the sheet callback has removed it, the fragment is added into
        // the comment_content container. When it is still attached, it is shown again. It is told
        // to reload only if the dynamic's id differs from the last one shown, and then its sheet
        // is opened.
        if (!dynamicCommentFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.comment_content, dynamicCommentFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(dynamicCommentFragment);
            transaction.commit();
            if (dynamicId != dynamic.getId()) {
                dynamicCommentFragment.updateDynamic(dynamic);
            }
            dynamicCommentFragment.showBottomSheet();
        }
        // Remembers which dynamic the sheet was last opened for; the next call compares against
        // this id.
        dynamicId = dynamic.getId();
    }


    // 左上角加载动画
    @Override
    public void showLeftTopLoading() {
        // The refresh icon's drawable must be an AnimationDrawable; it is shown and its frames
        // started here, and hidden and stopped in hideLeftTopLoading.
        mIvRefresh.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).start();
    }

    @Override
    public void hideLeftTopLoading() {
        mIvRefresh.setVisibility(View.GONE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
    }

    /**
     * Id of the dynamic last shown in the comment sheet. It is 0 until the first showCommentView.
     */
    private long dynamicId;

    @Override
    public void setToolBarLeftImage(int id, int colorFilter) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id, colorFilter));
    }

    @Override
    public void setToolBarRightImage(int id, int colorFilter) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id, colorFilter));
    }

    @Override
    public void setToolBarRightLeftImage(int id, int colorFilter) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id, colorFilter));
    }


    @Override
    public void setToolBarLeftImage(int id) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id));

    }

    @Override
    public void setToolBarRightImage(int id) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id));
    }

    @Override
    public void setToolBarRightLeftImage(int id) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), id));
    }


    /**
     * Static accessors that let the anonymous refresh listener and the inner sheet callback reach
     * the inherited pager, adapter and comment fragment. The "Of" and "OfHost" pairs return the
     * same fields.
     */
    public static ViewPager getPagerOf(PersonalCenterContainerFragment personalCenterContainerFragment) {
        return personalCenterContainerFragment.mVpFragment;
    }

    public static TSViewPagerAdapter getPagerAdapterOf(PersonalCenterContainerFragment personalCenterContainerFragment) {
        return personalCenterContainerFragment.tsViewPagerAdapter;
    }

    public static ViewPager getPagerOfHost(PersonalCenterContainerFragment personalCenterContainerFragment) {

        return personalCenterContainerFragment.mVpFragment;
    }

    public static TSViewPagerAdapter getPagerAdapterOfHost(PersonalCenterContainerFragment personalCenterContainerFragment) {
        return personalCenterContainerFragment.tsViewPagerAdapter;
    }

    public static DynamicCommentFragment getCommentFragmentOf(PersonalCenterContainerFragment personalCenterContainerFragment) {
        return personalCenterContainerFragment.dynamicCommentFragment;
    }

    private void onBackClick(Void aVoid) {
        // Back navigation goes through the base class's left-click handling.
        setLeftClick();
    }

    /**
     * 顶部更多按钮点击事件
     */
    private void onMoreClick(Void aVoid) {
        // The more menu is owned by page 0. If it does not implement PersonalCenterContract.View,
        // the tap does nothing.
        if (tsViewPagerAdapter.getFragmens() != null && !tsViewPagerAdapter.getFragmens().isEmpty()
                && tsViewPagerAdapter.getFragmens().get(0) instanceof PersonalCenterContract.View) {
            ((PersonalCenterContract.View) tsViewPagerAdapter.getFragmens().get(0)).showTopBarMorePopWindow();

        }
    }

    private void onCircleFollowClick(View view, CircleListBean circleListBean) {
        if (tsViewPagerAdapter.getFragmens() != null && !tsViewPagerAdapter.getFragmens().isEmpty()
                && tsViewPagerAdapter.getFragmens().get(0) instanceof PersonalCenterContract.View) {
            ((PersonalCenterContract.View) tsViewPagerAdapter.getFragmens().get(0)).onFollowClick(view, circleListBean);
        }
    }

    private void onLookAllCirclesClick(View view) {
        // isFastClick drops rapid repeat taps. The circle list is then opened for userInfo's id,
        // with true passed as its flag.
        if (UIUtils.isFastClick()) {
            return;
        }
        MineCircleListActivity.start(getContext(), true, userInfo.getUser_id());
    }

    @Override
    public void updateCircles(List<CircleListBean> circleListBeans, boolean canSeeAllCircel, UserInfoBean userInfoBean, boolean needBtAddMine) {
        // An empty or null list hides the divider and removes the circle view's top padding. The
        // view is still made visible and initialised with the list, null included, and its items
        // are aligned to the left.
        mMineCircleView.setNeedBtAddMine(needBtAddMine);
        if (circleListBeans == null || circleListBeans.isEmpty()) {
            mLlineView.setVisibility(View.GONE);
            mMineCircleView.setPadding(
                    mMineCircleView.getPaddingLeft(),
                    0, mMineCircleView.getPaddingRight(),
                    mMineCircleView.getPaddingBottom()
            );
        }
        mMineCircleView.setVisibility(View.VISIBLE);
        mMineCircleView.initData(circleListBeans, canSeeAllCircel, userInfoBean, null);
        mMineCircleView.setMineListGravity(Gravity.LEFT);
    }

    @Override
    public void updatecircleNums(int circleCnts) {
        // The count is wrapped in the "<" and ">" separators that ColorPhrase looks for, so only
        // the number gets the emphasis colour and the rest of the text gets the grey outer colour.
        // For example, 5 becomes "<5>" inside the formatted string and is shown as 5 in the
        // emphasis colour.
        String countString = "<" + circleCnts + ">";
        CharSequence charSequence = ColorPhrase.from(mActivity.getString(R.string.user_has_circle_count, countString))
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                .outerColor(ContextCompat.getColor(mActivity, R.color.color8080))
                .format();
        mTvUserCircleCount.setText(charSequence);
        // Reveals the "look all" link and attaches its click handler each time the count updates.
        mRootView.findViewById(R.id.tv_look_all_circle).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.tv_look_all_circle).setOnClickListener(view -> {
            onLookAllCirclesClick(view);
        });


    }

    @Override
    public void updateStudyStatus(List<StudyMapBean> data) {
        // Only the first item's title is shown; null or empty data hides the training row.
        boolean hasData = data != null && data.size() > 0;
        if (hasData) {
            mRootView.findViewById(R.id.ll_train).setVisibility(View.VISIBLE);
            ((TextView) mRootView.findViewById(R.id.tv_train)).setText(data.get(0).getTitle());
        } else {
            mRootView.findViewById(R.id.ll_train).setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserHonor(List<HonorBean> honorList, Long userId) {

        if (honorList != null && honorList.size() > 0) {
            mRootView.findViewById(R.id.ll_honor).setVisibility(View.VISIBLE);
            // Fits as many honor icons as the row width allows. For example, a width of 600 and an
            // item width of 50 give showNum 12. A list of 20 then shows its first 11 items plus a
            // blank HonorBean with id 0 as the twelfth. A list of 12 or fewer is shown in full.
            int totalWidth = DeviceUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.spacing_mid) * 2 - getResources().getDimensionPixelOffset(R.dimen.spacing_large);
            final int itemWidth = getResources().getDimensionPixelOffset(R.dimen.honor_icon_size) + getResources().getDimensionPixelOffset(R.dimen.honor_icon_size_space);
            List<HonorBean> requstlist = new ArrayList<>();
            int showNum = totalWidth / itemWidth;
            if (honorList.size() > showNum) {
                requstlist.addAll(honorList.subList(0, showNum - 1));
                requstlist.add(new HonorBean(0L, "", null, "", null));
            } else {
                requstlist.addAll(honorList);
            }

            // A new horizontal layout manager and adapter are set on every call, replacing
            // whatever was there before.
            RecyclerView recyclerView = mRootView.findViewById(R.id.rv_honor);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new HonorAdapter(mActivity, requstlist, userId));
        } else {
            mRootView.findViewById(R.id.ll_honor).setVisibility(View.GONE);
        }
    }

    @Override
    public Bitmap getUserHeadPic() {
        // Returns null when the avatar has no inner image view. Otherwise it converts the current
        // avatar drawable to a bitmap on a white background, passing R.mipmap.icon to the
        // converter.
        if (mIvHeadIcon.getIvAvatar() == null) {
            return null;
        }
        return ConvertUtils.drawable2BitmapWithWhiteBg(getContext(), mIvHeadIcon.getIvAvatar().getDrawable(), R.mipmap.icon);
    }

    @Override
    public void upDateUserCover(UserInfoBean userInfoBean) {
    }

    /**
     * Links the comment bottom sheet to the fragment transactions. Hiding the sheet removes the
     * comment fragment, and sliding fully down or up toggles its shadow.
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // On the hidden state the comment fragment is removed but not cleared, so
            // showCommentView re-adds the same instance next time. commitAllowingStateLoss lets
            // the removal go through even when the state has already been saved.
            if (dynamicCommentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(dynamicCommentFragment);
                transaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Only the exact end offsets matter: 0 calls onCommentHide and hides the shadow, 1
            // shows the shadow. Offsets in between do nothing.
            if (slideOffset == 0f) {
                onCommentHide();
                if (getCommentFragmentOf(PersonalCenterContainerFragment.this) != null) {
                    getCommentFragmentOf(PersonalCenterContainerFragment.this).hideShadow();
                }
            } else if (slideOffset == 1f) {
                if (getCommentFragmentOf(PersonalCenterContainerFragment.this) != null) {
                    getCommentFragmentOf(PersonalCenterContainerFragment.this).showShadow();
                }
            }
        }
    }

    /**
     * Tab pages implement this to be refreshed when the collapsing header's pull-to-refresh fires
     * on the currently selected page.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
