/*
 * Drives a circle's detail screen: a collapsing header with logo, background, name, counters,
 * announcement and join button sits above a three-tab pager of discussion, knowledge zone and
 * circle info. initData wires the photo selector and listeners, then calls requestRefreshData,
 * which asks the presenter for the circle and refreshes the visible tab. The presenter answers
 * through updateCurrentCircle, which stores the bean in the shared circle field and redraws the
 * header, follow button, new-join row and info tab. Popups, click handlers and EventBus
 * subscribers all read or patch that same field, so most of them return early while it is still
 * null. The upload launcher must be registered in onCreate before showUploadPop runs, and
 * onDestroyView releases the popups, the timer and the comment sheet.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.evratix.baseproject.base.ImageBean;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.commonconfig.utils.AndroidBug5497Workaround;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.data.beans.image_list.ImageListPopBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.aaaat.AtUserActivity;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.appendix.list.uploaded.MineUploadedAppendixActivity;
import com.evratix.thinksnsplus.modules.circle.create.announcement.CircleAnnouncementActivity;
import com.evratix.thinksnsplus.modules.circle.detail.dynamic.CircleDynamicFragment;
import com.evratix.thinksnsplus.modules.circle.detail.dynamic.qa.CircleQAActivity;
import com.evratix.thinksnsplus.modules.circle.detail.info.CircleInfoFragment;
import com.evratix.thinksnsplus.modules.circle.detail.joined.review.CircleReviewUserActivity;
import com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.CircleKownledgeZoneFragment;
import com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage.KZCategoryManageActivity;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.evratix.thinksnsplus.modules.vote.create.CreateVoteActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.widget.comment.DynamicListCircleView;
import com.evratix.thinksnsplus.widget.coordinatorlayout.CircleDetailBehavior;
import com.evratix.thinksnsplus.widget.popwindow.CirclePayPopWindwow;
import com.evratix.thinksnsplus.widget.popwindow.CircleZoneUploadPop;
import com.evratix.thinksnsplus.widget.popwindow.TSShowImageListPop;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's view and as the callback target for list items (follow, image and user
 * taps), the photo selector, the comment bottom sheet and the appendix picker launched from the
 * knowledge-zone upload popup.
 */
public class CircleDetailFragment extends
        TSViewPagerFragment<CircleDetailContract.Presenter>
        implements CircleDetailContract.View, DynamicListCircleView.OnCircleFollowClickLisenter, DynamicListBaseItem.OnImageClickListener,
        OnUserInfoClickListener, PhotoSelectorImpl.IPhotoBackListener,
        DynamicFragment.OnCommentClickListener, CommentFragment.OnCommentHideListener, ActivityResultCallback<ArrayList<AppendixBean>> {
    @BindView(com.wanhua.lulu.R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(com.zycx.video.R.id.rl_toolbar)
    public View mRlToolbar;
    @BindView(com.zycx.video.R.id.iv_back)
    public ImageView mIvBack;
    @BindView(com.zycx.video.R.id.iv_refresh)
    public ImageView mIvRefresh;
    @BindView(com.wanhua.lulu.R.id.iv_more)
    public ImageView mIvMore;
    @BindView(com.wanhua.lulu.R.id.iv_share)
    public ImageView mIvShare;
    @BindView(R.id.btn_send_post)
    public ImageView mBtnSendPost;
    @BindView(R.id.iv_circle_bg)
    public ImageView mIvCircleBg;
    @BindView(R.id.iv_circle_head)
    public ImageView mIvCircleHead;
    @BindView(R.id.tv_circle_name)
    public TextView mTvCircleName;
    @BindView(R.id.tv_top_circle_name)
    public TextView mTvTopCircleName;
    @BindView(R.id.ll_circle_qa_count)
    public View mLlCircleQaCount;
    @BindView(R.id.ll_circle_detail_new_join_container)
    public LinearLayout mLlCircleDetailNewJoinContainer;

    @BindView(com.wanhua.lulu.R.id.tv_follow)
    public TextView mTvFollow;

    /**
     * Bundle keys for the fragment arguments; of these, the shown code reads only ARG_CIRCLE_ID.
     */
    public static final String ARG_IS_CREATE = "topic_is_create";

    public static final String ARG_DYNAMIC = "topic_dynamic";

    public static final String ARG_FROM = "topic_from";

    /**
     * getCircleId reads the id under this key with getLong, so arguments that lack the key yield 0
     * rather than falling through to the loaded circle.
     */
    public static final String ARG_CIRCLE_ID = "topic_to";
    /**
     * Last circle received from the presenter, from an edit result or from an event. It stays null
     * until the first load, and many handlers return early while it is null.
     */
    private CircleListBean circle;
    /**
     * Id of the dynamic last shown in the comment sheet; showCommentView compares against it to
     * decide whether the reused sheet must reload its content.
     */
    private long lastDynamicId;
    private PhotoSelectorImpl photoSelector;
    private CircleDetailBehavior circleBehavior;
    private CirclePayPopWindwow payPop;
    private ActionPopupWindow actionPop;
    private ActionPopupWindow dynamicPop;
    /**
     * URLs last handed to Glide. updateCurrentCircle compares new URLs against them so an image is
     * reloaded only when its URL changes, which avoids flicker on repeated refreshes.
     */
    private String currentLogoUrl = "";
    private String currentBgUrl = "";
    /**
     * Set by topicHasBeDeleted; the header behavior callbacks check it and stop recoloring or
     * refreshing once the circle is gone.
     */
    private boolean topicDeleted;
    /**
     * Kept so onDestroyView can cancel the pending delay started after an @-user result.
     */
    private Subscription timerSubscription;
    private DynamicCommentFragment commentFragment;
    /**
     * -1 marks the value as not yet captured. The first updateFollowButton call records the
     * layout's original size so a later state can undo the 10sp shrink used for the paid-join
     * label.
     */
    private float followTextSizePx = -1f;

    /**
     * Registered in onCreate and handed to each CircleZoneUploadPop. Its result arrives in
     * onActivityResult(ArrayList), which writes into zoneUploadPop.
     */
    private ActivityResultLauncher<ArrayList<AppendixBean>> uploadLauncher = null;
    private BasePopupView uploadPopView = null;
    private CircleZoneUploadPop zoneUploadPop = null;

    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_circle;
    }

    /**
     * Builds a fresh confirmation popup on each call, replacing any earlier payPop. The tip names
     * the platform currency and the total is the circle's expense as text; the button goes to
     * onFollowConfirmed.
     */
    private void showPayPop(CircleListBean circleInfo){
        payPop = CirclePayPopWindwow.builder()
                .with(mActivity)
                .tip(getString(R.string.circle_pay_pop_tip, mPresenter.getGoldName()))
                .total(circleInfo.getExpense() + "")
                .animationStyle(R.style.style_actionPopupAnimation)
                .buttonClick((view) -> onFollowConfirmed(circleInfo, view))
                .build();
        payPop.show();
    }

    /**
     * Reached only from the pay popup, which onFollowClick opens just for circles not yet joined.
     * The presenter therefore receives has_followed as false and performs a join.
     */
    private void onFollowConfirmed(CircleListBean circleInfo, View view){
        payPop.dismiss();
        mPresenter.handleCircleFollowState(circleInfo.getId(), circleInfo.getHas_followed());
    }

    /**
     * Chooses the label, colors and background from the join state. For example, a circle not
     * joined with expense 5 shows the pay format with 5 and the currency name at 10sp; a
     * need-audit circle with apply status waiting shows the in-review text; any joined circle
     * shows the joined style. The first line restores the captured size so a shrunk label does not
     * persist after the state changes.
     */
    private void updateFollowButton(CircleListBean circleInfo, boolean isOwner){
        if (followTextSizePx < 0) followTextSizePx = mTvFollow.getTextSize();
        mTvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, followTextSizePx);
        if (circleInfo.isHas_followed()) {
            mTvFollow.setText(R.string.joined_circle);
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mTvFollow.setBackgroundResource(R.drawable.bg_button_circle_joined);
        } else {
            mTvFollow.setBackgroundResource(R.drawable.bg_button_circle_join_detail);
            if (circleInfo.getExpense() > 0){
                mTvFollow.setText(getString(R.string.circle_join_pay_format, circleInfo.getExpense(), SystemRepository.getGoldName(getContext().getApplicationContext())));
                mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mTvFollow.setTextSize(10);
            } else {
                if ("need-audit".equals(circleInfo.getJoin_mode())) {
                    if ("waiting".equals(circleInfo.getApply_for_status())){
                        mTvFollow.setText(R.string.bill_doing);
                        mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    } else {
                        mTvFollow.setText(R.string.add_apply_join);
                        mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                } else {
                    mTvFollow.setText(R.string.add_circle_join);
                    mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
            }
        }
        // True while an audit-mode application is pending; it is passed to onFollowClick so taps
        // on the in-review button do nothing.
        boolean finalHasApply = "need-audit".equals(circleInfo.getJoin_mode()) && "waiting".equals(circleInfo.getApply_for_status());
        // The creator never sees a join button. For other users, throttleFirst accepts one tap and
        // drops any further taps within the next second, which prevents duplicate join requests.
        if (isOwner) {
            mTvFollow.setVisibility(View.GONE);
        } else {
            RxView.clicks(mTvFollow).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onFollowClick(circleInfo, finalHasApply, aVoid));
        }
    }

    /**
     * Toolbar icon setters. The overloads without a color set plain icons; the tinted overloads
     * below are driven by the header behavior's alphaChange as the header collapses.
     */
    @Override
    public void setToolBarRightLeftImage(int imageResource) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource));
    }

    @Override
    public void setToolBarRightImage(int imageResource) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource));
    }

    @Override
    public void setToolBarLeftImage(int imageResource) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource));
    }

    /**
     * The post button shows only when the presenter granted publish permission and the discussion
     * tab (index 0) is selected. It is re-evaluated on permission updates and on every page
     * change, and the null check skips the call while the button is not bound.
     */
    private void updateSendPostVisibility() {
        if (mBtnSendPost != null) {
            mBtnSendPost.setVisibility(
                    hasPubPermission && mVpFragment.getCurrentItem() == 0
                            ? View.VISIBLE : View.GONE
            );
        }
    }

    /**
     * Stays false until updatePubPermission reports the presenter's answer, so the post button
     * starts hidden.
     */
    private boolean hasPubPermission = false;

    @Override
    public void updatePubPermission(boolean hasPub) {
        hasPubPermission = hasPub;
        updateSendPostVisibility();
    }

    @Override
    public void setToolBarLeftImage(int imageResource, int color) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource, color));
    }

    @Override
    public void setToolBarRightImage(int imageResource, int color) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource, color));
    }

    @Override
    public void setToolBarRightLeftImage(final int imageResource, int color) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), imageResource, color));
    }

    /**
     * Dimension resources for tab labels: the unselected size here and the larger selected size
     * below.
     */
    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_sub_title;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_primary_title;
    }

    @Override
    public int setToolBarBackgroud() {
        return android.R.color.transparent;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseShadowView() {
        return true;
    }

    @Override
    public boolean setUseRewardSuccessView() {
        return true;
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public int getXOffset() {
        return 30;
    }

    /**
     * The tab order is relied on elsewhere: index 0 is discussion, which receives this fragment as
     * a listener; index 1 is the knowledge zone used by the upload footer; index 2 is the info tab
     * updated by updateInfoFragment. The info tab gets the circle as it stands now, possibly null,
     * and later loads are pushed to it by updateInfoFragment.
     */
    @Override
    public List<Fragment> initFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(CircleDynamicFragment.Companion.newInstance(getCircleId(), this));
        list.add(CircleKownledgeZoneFragment.Companion.newInstance(getCircleId()));
        list.add(CircleInfoFragment.Companion.newInstance(getCircleId(), circle));
        return list;
    }

    /**
     * Titles must stay in the same order as initFragments, since the pager pairs them by index.
     */
    @Override
    public List<String> initTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.circle_detail_tab_discuss));
        list.add(getString(R.string.circle_detail_tab_kownledge_zone));
        list.add(getString(R.string.circle_detail_tab_circle_info));
        return list;
    }

    /**
     * Tapping the load-error view retries by reloading the circle and the visible tab.
     */
    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        requestRefreshData();
    }

    /**
     * Reloads in two parts: the presenter fetches the circle starting from the default max id, and
     * the visible tab, if it implements RefreshListener, reloads its own list. Tabs that do not
     * implement the interface keep their content.
     */
    private void requestRefreshData() {
        // 刷新圈子信息
        mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID , false);
        Fragment fragment = tsViewPagerAdapter.getFragmens().get(mVpFragment.getCurrentItem());
        if (fragment instanceof RefreshListener) {
            // 刷新当前列表
            RefreshListener listener = (RefreshListener) fragment;
            listener.onRefresh();
        }
    }

    /**
     * Each label is chosen from the user's role. Example: a non-creator member without delete
     * rights and without manager role gets report as item1, the empty string for items 2, 4 and 5,
     * exit as item3, and share as item6. The creator of a passed circle gets edit and delete.
     * Every item handler dismisses actionPop after acting.
     */
    private void showActionPop(CircleListBean circleInfo) {
        if (circleInfo == null) {
            return;
        }
        long userId = circleInfo.getCreator_user_id();
        long selfId = AppApplication.getMyUserId();
        boolean isOwer = userId == selfId;
        boolean isDeputy = "deputy".equals(circle.getRole());
        boolean isCanDelete = TSUerPerMissonUtil.getInstance().canDeleteCircle();
        boolean isOwerOrDeputy = isOwer || isDeputy;
        // The creator may delete even without the global delete permission.
        isCanDelete = isCanDelete || isOwer;
        boolean isPassed = "passed".equals(circle.getStatus());
        actionPop = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(isOwer && isPassed ? R.string.edit : isCanDelete ? R.string.empty : R.string.report))
                .item2Str(getString(isCanDelete ? R.string.delete : R.string.empty))
                .item3Str(getString(!isOwer && circleInfo.getHas_followed() ? R.string.exit_circle : R.string.empty))
                .item4Str(getString(circleInfo.isManager() ? R.string.pub_announcement : R.string.empty))
                .item5Str(getString(isOwerOrDeputy ? R.string.kownledge_zone_cate_manage : R.string.empty))
                .item6Str(getString(R.string.share))
                .item1ClickListener(() -> onEditOrReport(isOwer, circleInfo))
                .item2ClickListener(() -> confirmDeleteCircle(circleInfo))
                .item3ClickListener(this::exitCircleAndDismiss)
                .item4ClickListener(() -> openAnnouncement(circleInfo))
                .item5ClickListener(() -> openCategoryManage(circleInfo))
                .item6ClickListener(() -> shareCircleAndDismiss(circleInfo))
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(this::cancelBottomAction)
                .build();
        actionPop.show();
    }

    /**
     * Passes the circle id and current notice so the announcement screen starts from the existing
     * text.
     */
    private void openAnnouncement(CircleListBean info) {
        Intent intent = new Intent(mActivity, CircleAnnouncementActivity.class);
        intent.putExtra("bundle_circle_id", info.getId());
        intent.putExtra("bundle_circle_announce", info.getNotice());
        mActivity.startActivity(intent);
        actionPop.dismiss();
    }

    private void openCategoryManage(CircleListBean info) {
        KZCategoryManageActivity.Companion.start(mActivity, info.getId());
        actionPop.dismiss();
    }

    private void exitCircleAndDismiss() {
        mPresenter.exitCircle();
        actionPop.dismiss();
    }

    /**
     * Deletion happens only if the user confirms the tip popup; confirming deletes the circle and
     * closes the hosting activity.
     */
    private void confirmDeleteCircle(CircleListBean info) {
        showDeleteTipPopupWindow(getString(R.string.administratort_delete_cat), () -> deleteCircleAndFinish(info), true);
        actionPop.dismiss();
    }

    /**
     * Shares from the menu with no background bitmap, only the logo, flattened onto white with the
     * app icon used when the logo view has no drawable.
     */
    private void shareCircleAndDismiss(CircleListBean info) {
        mPresenter.shareCircle(info, null, ConvertUtils.drawable2BitmapWithWhiteBg(getContext(), mIvCircleHead.getDrawable(), R.mipmap.icon));
        actionPop.dismiss();
    }

    private void deleteCircleAndFinish(CircleListBean info) {
        TSUerPerMissonUtil.getInstance().deleteCircle(mActivity, info.getId());
        mActivity.finish();
    }

    /**
     * The creator goes to the edit screen. Other users report the circle, and the logo URL is
     * taken from logoUrl, else from the logo object's url.
     */
    private void onEditOrReport(boolean isOwner, CircleListBean circle) {
        if (isOwner) {
            EditCircleActivity.start(mActivity, circle);
        } else {
            //举报
            String logoUrl = TextUtils.isEmpty(circle.getLogoUrl()) ?
                    circle.getLogo() != null ? circle.getLogo().getUrl():"" : circle.getLogoUrl();
            // When neither source exists, the report receives null instead of an empty string.
            if (TextUtils.isEmpty(circle.getLogoUrl()) && circle.getLogo() == null) logoUrl = null;
            ReportActivity.startReportActivity(mActivity, new ReportResourceBean(
                    circle.getCreator_user(),
                    circle.getId().toString(),
                    circle.getName(),
                    logoUrl,
                    circle.getDesc(),
                    ReportType.CIRCLE
            ));
        }
        actionPop.dismiss();
    }

    private void cancelBottomAction() {
        actionPop.dismiss();
    }

    /**
     * Called by the presenter after an upload succeeds; it closes the upload popup that started
     * the upload.
     */
    @Override
    public void uploadFielsSuccess(){
        showSnackSuccessMessage(getString(R.string.upload_success));
        uploadPopView.dismiss();
    }

    /**
     * Writes the four counters from the stored circle as text, so circle must be non-null when
     * this runs.
     */
    @Override
    public void updateCount() {
        ((TextView)mRootView.findViewById(R.id.tv_post_count)).setText(circle.getFeeds_count() + "");
        ((TextView)mRootView.findViewById(R.id.tv_user_count)).setText(circle.getFollowers_count() + "");
        ((TextView)mRootView.findViewById(R.id.tv_question_count)).setText(circle.getWendas_count() + "");
        ((TextView)mRootView.findViewById(R.id.tv_live_count)).setText(circle.getVigour() + "");
    }

    /**
     * Extends the custom toolbar under the status bar. The layout workaround is applied only on
     * API level 29 and below.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        adjustToolbarHeight();
        if (Build.VERSION.SDK_INT <= 29) {
            AndroidBug5497Workaround.assistActivity(mActivity);
        }
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setIndicatorMatchWidth(true, getResources().getDimensionPixelOffset(R.dimen.spacing_mid));
    }

    /**
     * The photo selector is built before anything can return a photo result, and the data request
     * runs last so the listeners are in place when the presenter answers.
     */
    @Override
    public void initData() {
        super.initData();
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl();
        initListeners();
        setLoadViewHolderImag(R.mipmap.img_default_internet);
        requestRefreshData();
    }

    /**
     * The app bar layout must carry a CircleDetailBehavior in its CoordinatorLayout params, or the
     * cast fails.
     */
    private void initListeners() {
        circleBehavior = (CircleDetailBehavior) ((CoordinatorLayout.LayoutParams)
                mAppBarLayout.getLayoutParams()).getBehavior();
        circleBehavior.setOnRefreshChangeListener(new CircleDetailBehavior.onRefreshChangeListener() {
            @Override
            public void alphaChange(float percentage, int color, int bgColor, int iconColor) {
                if (isTopicDeleted(CircleDetailFragment.this)) {
                    return;
                }
                mRlToolbar.setBackgroundColor(bgColor);
                mTvTopCircleName.setTextColor(color);
                if (getCircleOf(CircleDetailFragment.this) != null &&
                        TextUtils.isEmpty(getCircleOf(CircleDetailFragment.this).getLogoUrl()) &&
                        getCircleOf(CircleDetailFragment.this).getLogo() == null) {
                    return;
                }
                setToolBarLeftImage(R.mipmap.topbar_back, iconColor);
                setToolBarRightImage(R.mipmap.topbar_more_black, iconColor);
                setToolBarRightLeftImage(R.mipmap.music_ico_share, iconColor);
            }

            @Override
            public void doRefresh() {
                if (isTopicDeleted(CircleDetailFragment.this)) {
                    return;
                }
                refreshFromFragment(CircleDetailFragment.this);
            }

            // Shows the refresh indicator and starts its frame animation; the view's drawable must
            // be an AnimationDrawable.
            @Override
            public void onRefreshShow() {
                if (isTopicDeleted(CircleDetailFragment.this)) {
                    return;
                }
                mIvRefresh.setVisibility(View.VISIBLE);
                ((AnimationDrawable) mIvRefresh.getDrawable()).start();
            }

            @Override
            public void stopRefresh() {
                hideRefreshAnimation();
            }
        });
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Example: selecting index 1 of a joined circle shows the upload footer and pads the
            // pager's bottom by 60dp so the footer does not cover the list. Any other page, or a
            // circle not joined, hides the footer and removes the padding.
            @Override
            public void onPageSelected(int position) {
                refreshSendPostOnPage(CircleDetailFragment.this);
                boolean showZoneUpload = position == 1 && getCircleOf(CircleDetailFragment.this) != null && getCircleOf(CircleDetailFragment.this).getHas_followed();
                getFooterRootView(CircleDetailFragment.this).findViewById(R.id.footer_circle_zone).setVisibility(showZoneUpload ? View.VISIBLE : View.GONE);
                getPagerRootView(CircleDetailFragment.this).findViewById(R.id.vp_fragment).setPadding(0, 0, 0, showZoneUpload ? ConvertUtils.dp2px(getContext(), 60) : 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the logo opens it full screen and tapping the Q&A counter opens the circle's
        // Q&A; both accept at most one tap per second.
        RxView.clicks(mIvCircleHead).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showHeadImage);
        RxView.clicks(mLlCircleQaCount).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openQa);
    }

    /**
     * Resolves the logo as updateCurrentCircle does: logoUrl, else the logo object's url, else an
     * empty string.
     */
    private void showHeadImage(Void aVoid) {
        if (getCurrentCircle() == null) {
            return;
        }
        String imageUrl = TextUtils.isEmpty(getCurrentCircle().getLogoUrl()) ?
                (getCurrentCircle().getLogo() != null ? getCurrentCircle().getLogo().getUrl() : "") :
                getCurrentCircle().getLogoUrl();
        TSShowImageListPop.Companion.showOneImage(mActivity, imageUrl, mIvCircleHead);
    }

    private void openQa(Void aVoid) {
        if (circle == null) {
            return;
        }
        CircleQAActivity.Companion.start(mActivity, circle.getId());
    }

    /**
     * Another screen posts the new announcement under this tag; it patches the stored circle and
     * redraws the banner.
     */
    @Subscriber(tag = "event_update_circle_notice")
    private void updateCircleNotice(String notice) {
        if (circle == null) {
            return;
        }
        circle.setNotice(notice);
        updateAnnouncement();
    }

    /**
     * Replaces the stored circle with the posted bean, refetches publish permission and redraws
     * the join button. onCircleFollowClick posts here too. A hidden circle that is now joined is
     * reloaded in full, since its content depends on membership.
     */
    @Subscriber(tag = "event_update_circle_info")
    private void updateSendPermission(CircleListBean circle) {
        this.circle = circle;
        mPresenter.getPubPermission(circle.getId());
        updateFollowButton(circle, AppApplication.getMyUserId() == circle.getCreator_user_id());
        if ("hidden".equals(circle.getVisible()) && circle.getHas_followed())
            requestRefreshData();
    }

    /**
     * The map carries circleId and logCount keys; events for other circles are ignored. A count of
     * 0 hides the new-join row immediately, before the reload brings fresh data.
     */
    @Subscriber(tag = "event_update_apply_count")
    private void clearApplyCount(HashMap<String, Integer> map) {
        if (map == null) {
            return;
        }
        int circleId = map.get("circleId");
        int logCount = map.get("logCount");
        if (circle == null || circleId != circle.getId()) {
            return;
        }
        circle.setLogs_count(logCount);
        if (logCount == 0)
            mLlCircleDetailNewJoinContainer.setVisibility(View.GONE);
        requestRefreshData();
    }

    /**
     * Built on first use and then reused. Each item hides the popup before starting the post,
     * video, question, activity or vote flow.
     */
    private void showPublishPop() {
        if (dynamicPop != null) {
            dynamicPop.show();
            return;
        }
        dynamicPop = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.rank_dynamic))
                .item2Str(getString(R.string.send_vidoe))
                .item3Str(getString(R.string.question))
                .item4Str(getString(R.string.activity))
                .item5Str(getString(R.string.vote))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(this::createDynamic)
                .item2ClickListener(this::requestVideoPermission)
                .item3ClickListener(this::createQa)
                .item4ClickListener(this::createActivities)
                .item5ClickListener(this::createVote)
                .bottomClickListener(this::hideDynamicPop)
                .build();
        dynamicPop.show();
    }

    /**
     * Height is the toolbar dimension plus the status bar height, and the top padding equals the
     * status bar height so the icons sit below it.
     */
    private void adjustToolbarHeight() {
        mRlToolbar.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity);
        mRlToolbar.setPadding(mRlToolbar.getPaddingLeft(), DeviceUtils.getStatuBarHeight(mActivity), mRlToolbar.getPaddingRight(), mRlToolbar.getPaddingBottom());
    }

    /**
     * True only for a loaded hidden circle the user has not joined.
     */
    private boolean isHiddenAndNotFollowed() {
        return circle != null && !circle.getHas_followed() && "hidden".equals(circle.getVisible());
    }

    @Override
    public CircleListBean getCurrentCircle() {
        return circle;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    public void setCurrentPage(int page) {
        mVpFragment.setCurrentItem(page);
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public void onShadowViewClick() {

    }

    /**
     * A null tag list becomes empty. The popup receives the launcher so it can open the appendix
     * picker, cannot be dismissed by an outside touch, and passes the chosen category and files to
     * uploadAppendix.
     */
    public void showUploadPop(ArrayList<UserTagBean> tagList) {
        if (tagList == null) tagList = new ArrayList<>();
        this.zoneUploadPop = new CircleZoneUploadPop(requireContext(), tagList, uploadLauncher, (categoryId, files) -> uploadAppendix(categoryId, files));
        uploadPopView = new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(zoneUploadPop);
        uploadPopView.show();
    }

    /**
     * A categoryId of 0 means no category was chosen; that case and an empty file list each show
     * an error and keep the popup open for correction.
     */
    private void uploadAppendix(long categoryId, ArrayList files) {
        if (categoryId == 0) {
            showSnackErrorMessage(getString(R.string.plz_choose_category));
            return;
        }

        if (files == null || files.isEmpty()) {
            showSnackErrorMessage(getString(R.string.plz_choose_file));
            return;
        }

        mPresenter.uploadFile(categoryId, files);
    }

    /**
     * Stops the animation and tells the behavior the refresh ended, then hides the indicator.
     */
    public void hideRefreshAnimation() {
        ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
        circleBehavior.stopRefreshing();
        mIvRefresh.setVisibility(View.GONE);
    }

    /**
     * Both success callbacks redraw the join button from the stored circle.
     */
    @Override
    public void handleCircleFollowStateSuccess() {
        updateFollowButton(circle, AppApplication.getMyUserId() == circle.getCreator_user_id());
    }

    @Override
    public void exitCircleSuccess() {
        updateFollowButton(circle, AppApplication.getMyUserId() == circle.getCreator_user_id());
    }

    /**
     * The arguments take precedence. The loaded circle's id is used only when there are no
     * arguments, and null is returned when neither is available.
     */
    @Override
    public Long getCircleId() {
        if (getArguments() != null) {
            return getArguments().getLong(ARG_CIRCLE_ID);
        }
        if (circle != null) {
            return circle.getId();
        }
        return null;
    }

    /**
     * A null circle only closes the loading view and leaves the header as it was. Example of
     * header sizing: a 1080px wide screen gives a background of 1080 by 540, a fixed 2:1 ratio.
     * Logo and background are reloaded only if their resolved URL differs from the last one.
     */
    @Override
    public void updateCurrentCircle(CircleListBean circleInfo) {
        closeLoadingView();
        this.circle = circleInfo;
        if (circle == null) {
            return;
        }
        boolean isOwner = AppApplication.getMyUserId() == circle.getCreator_user_id();
        // 更新发帖权限
        mPresenter.getPubPermission(circle.getId());

        updateFollowButton(circle, isOwner);

        String logoUrl = TextUtils.isEmpty(circle.getLogoUrl()) ?
                (circle.getLogo() != null ? circle.getLogo().getUrl():"") :
                circle.getLogoUrl();
        String bgUrl = TextUtils.isEmpty(circle.getBgUrl()) ?
                (circle.getBg() != null ? circle.getBg().getUrl() : "") :
                circle.getBgUrl();

        boolean updateLogo = !currentLogoUrl.equals(logoUrl);
        boolean updateBg = !currentBgUrl.equals(bgUrl);

        currentLogoUrl = logoUrl;
        currentBgUrl = bgUrl;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvCircleBg.getLayoutParams();
        int topImageHeight = DeviceUtils.getScreenWidth(mActivity) / 2;
        layoutParams.height = topImageHeight;
        layoutParams.width = layoutParams.height * 2;
        mIvCircleBg.setLayoutParams(layoutParams);
        if (updateLogo) Glide.with(mActivity)
                .load(currentLogoUrl)
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_error_image)
                .into(mIvCircleHead);
        if (updateBg) Glide.with(mActivity)
                .load(currentBgUrl)
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .centerCrop()
                .into(mIvCircleBg);
        mTvCircleName.setText(circle.getName());
        mTvTopCircleName.setText(circle.getName());
        updateCount();

        updateAnnouncement();

        updateNewJoinView(circle);
        updateInfoFragment();
    }

    /**
     * Pushes the new circle into the info tab at index 2, if the pager has built it.
     */
    private void updateInfoFragment() {
        if (tsViewPagerAdapter.getFragmens().size() > 2) {
            Fragment fragment = tsViewPagerAdapter.getFragmens().get(2);
            if (fragment instanceof CircleInfoFragment) ((CircleInfoFragment) fragment).updateCircle(circle);
        }
    }

    private static void onDelayElapsed(Long delay) {
    }

    /**
     * Shows the banner with the notice text, or hides it when the notice is empty; circle must be
     * non-null.
     */
    private void updateAnnouncement() {
        if (!TextUtils.isEmpty(circle.getNotice())) {
            mRootView.findViewById(R.id.ll_announcement).setVisibility(View.VISIBLE);
            ((TextView)mRootView.findViewById(R.id.tv_announcement)).setText(circle.getNotice());
        } else {
            mRootView.findViewById(R.id.ll_announcement).setVisibility(View.GONE);
        }
    }

    /**
     * Shown only to the creator while there are pending join logs. Example: logs_count 3 shows the
     * first applicant's avatar and a tip formatted with 3. The null check on the creator id
     * prevents an unboxing failure.
     */
    private void updateNewJoinView(CircleListBean info) {
        boolean isCircleOwner = info.getCreator_user_id() != null && AppApplication.getMyUserId() == info.getCreator_user_id();
        boolean hasNewJoin = info.getLogs_count() > 0;
        boolean shouldVisible = isCircleOwner && hasNewJoin;
        int visibility = shouldVisible ? View.VISIBLE : View.GONE;
        mLlCircleDetailNewJoinContainer.setVisibility(visibility);
        if (shouldVisible) {
            UserAvatarView avatarImg = mRootView.findViewById(R.id.iv_circle_new_join_avatar);
            ImageUtils.loadUserHead(info.getFirst_log(), avatarImg, false);
            avatarImg.setVerifyVisible(View.GONE);
            avatarImg.setMemberVisible(View.GONE);
            ((TextView)mRootView.findViewById(R.id.tv_circle_new_join_tip)).setText(
                    getString(R.string.circle_new_joiner_format, info.getLogs_count())
            );
            RxView.clicks(mRootView.findViewById(R.id.tv_circle_new_join_tip)).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(this::onReviewUsersClick);
        }
    }

    /**
     * Guests are stopped by handleTouristControl; others open the review list for this circle.
     */
    private void onReviewUsersClick(Void aVoid) {
        if (mPresenter.handleTouristControl()) {
            return;
        } else {
            CircleReviewUserActivity.start(mActivity, circle.getId());
        }
    }

    /**
     * One DynamicCommentFragment is reused for all dynamics. The first call adds it into
     * comment_content; later calls show it, reload it when the dynamic id differs from
     * lastDynamicId, and expand the sheet. Listeners are reattached on every call so the count
     * callback matches the tapped item.
     */
    @Override
    public void showCommentView(DynamicDetailBean dynamic, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        if (dynamic == null) return;
        if (commentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamic);
            commentFragment = DynamicCommentFragment.newInstance(bundle);
        } else {
            commentFragment.setDynamicDetailBean(dynamic);
        }
        commentFragment.setOnCommentCountUpdateListener(onCommentCountUpdateListener);
        commentFragment.setOnCommentHideListener(this);
        commentFragment.setBottomSheetCallback(new BottomSheetCallback());

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;
        if (!commentFragment.isAdded()) {
            FragmentTransaction fragmentTranscation = fragmentManager.beginTransaction();
            fragmentTranscation.add(R.id.comment_content, commentFragment);
            fragmentTranscation.commit();
        } else {
            FragmentTransaction showTransaction = fragmentManager.beginTransaction();
            showTransaction.show(commentFragment);
            showTransaction.commit();
            if (dynamic.getId() != null && lastDynamicId != dynamic.getId()) {
                commentFragment.updateDynamic(dynamic);
            }
            commentFragment.showBottomSheet();
        }
        if (dynamic.getId() != null) lastDynamicId = dynamic.getId();
    }

    /**
     * Mirrors the comment sheet's movement: at offset 0 (collapsed) it hides the sheet's shadow,
     * and at offset 1 (expanded) it shows it.
     */
    public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (slideOffset == 0.0f) {
                onCommentHide();
                if (getCommentFragmentOf(CircleDetailFragment.this) != null) {
                    getCommentFragmentOf(CircleDetailFragment.this).hideShadow();
                }
            } else if (slideOffset == 1) {
                if (getCommentFragmentOf(CircleDetailFragment.this) != null) {
                    getCommentFragmentOf(CircleDetailFragment.this).showShadow();
                }
            }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (getCommentFragmentOf(CircleDetailFragment.this) != null) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    // When the sheet is swiped away, the fragment is hidden, not removed, so the
                    // next showCommentView can reuse it. commitAllowingStateLoss avoids an
                    // exception if this happens after the state was saved.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            FragmentTransaction tx = fragmentManager.beginTransaction();
                            tx.hide(getCommentFragmentOf(CircleDetailFragment.this));
                            tx.commitAllowingStateLoss();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onCommentHide() {

    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfo) {
        // A user id of -1 is ignored; any other user opens the personal center.
        if (userInfo.getUser_id() != null && userInfo.getUser_id() == -1) return;
        PersonalCenterFragment.startToPersonalCenter(getContext(), userInfo);
    }

    /**
     * Updates the item at once, before the request returns. Example: a joined circle with 10
     * followers becomes not joined with 9, and the presenter gets true to cancel. The count is not
     * lowered below 0. The event then updates this screen's stored circle.
     */
    @Override
    public void onCircleFollowClick(CircleListBean itemData) {
        if (itemData.getHas_followed()) {
            itemData.setHas_followed(false);
            if (itemData.getFollowers_count() > 0)
                itemData.setFollowers_count(itemData.getFollowers_count() - 1);
            mPresenter.cancelOrFollowCircle(itemData.getId(), true);
        } else {
            itemData.setHas_followed(true);
            itemData.setFollowers_count(itemData.getFollowers_count() + 1);
            mPresenter.cancelOrFollowCircle(itemData.getId(), false);
        }
        EventBus.getDefault().post(itemData, "event_update_circle_info");
    }

    @Override
    public void onImageClick(ViewHolder holder, DynamicDetailBean data, int position) {
        // Items whose feed_from is -1000 open a web page instead, with deleted_at as the title and
        // feed_content as the URL.
        if (data.getFeed_from() == -1000) {
            openWebPage(data.getDeleted_at(), data.getFeed_content());
            return;
        }
        List<ImageBean> images = data.getImages();
        List<ImageListPopBean> datas = new ArrayList<>();
        // Only the first nine images enter the viewer. Each entry falls back to imgUrl when url is
        // empty and carries long-image, GIF and large-image flags computed from its dimension and
        // mime.
        for (int i = 0; i < images.size(); i++) {
            if (i < 9) {
                ImageBean imageBean = images.get(i);
                ImageListPopBean item = new ImageListPopBean(
                        TextUtils.isEmpty(imageBean.getUrl()) ? imageBean.getImgUrl() : imageBean.getUrl(),
                        imageBean.getUri(),
                        imageBean.getGlideUrl(),
                        ImageUtils.isLongImage(imageBean.getDimension().getHeight(), imageBean.getDimension().getWidth()) ||ImageUtils.isWithOrHeightOutOfBounds(imageBean.getDimension().getWidth(), imageBean.getDimension().getHeight()),
                        ImageUtils.imageIsGif(imageBean.getMime()),
                        ImageUtils.isBigLargeImage(imageBean.getDimension().getWidth(), imageBean.getDimension().getHeight())
                );
                datas.add(item);
            }
        }

        // Thumbnail views are found by their resource name siv_ plus the index, so the viewer can
        // animate from the tapped thumbnail.
        ImageView imageView = (ImageView) holder.getView(UIUtils.getResourceByName("siv_" + position, "id", getContext()));
        TSShowImageListPop.Companion.showLargeImageList(getContext(), datas, imageView,
                position, (viewer, pos) -> {
                    updateImageViewerSrc(holder, viewer, pos);
                });
    }

    /**
     * When the viewer pages, its source view is switched to the matching thumbnail so the closing
     * animation returns to the right image.
     */
    private void updateImageViewerSrc(ViewHolder holder, ImageViewerPopupView viewer, int pos) {
        ImageView imageView = (ImageView) holder.getView(UIUtils.getResourceByName("siv_" + pos, "id", getContext()));
        viewer.updateSrcView(imageView);
    }

    private void openWebPage(String title, String url) {
        CustomWEBActivity.startToWEBActivity(getActivity(), url, title);
    }

    /**
     * Guests, joined circles and pending applications are stopped first. Paid circles then require
     * confirmation through the pay popup; free circles are joined at once.
     */
    private void onFollowClick(CircleListBean circleInfo, boolean hasApply, Void aVoid) {
        if (mPresenter.handleTouristControl()) return;
        if (circleInfo.getHas_followed() || hasApply) return;
        if (circleInfo.getExpense() > 0) {
            showPayPop(circleInfo);
        } else {
            mPresenter.handleCircleFollowState(circleInfo.getId(), circleInfo.getHas_followed());
        }
    }

    @Override
    public void onAtTrigger() {
        AtUserActivity.Companion.startForResult(this);
    }

    /**
     * Every result is forwarded to the photo selector first. An OK result from the edit screen
     * replaces the circle. A returned @-user has its name appended to the comment input, and a
     * 200ms timer is then started on the main thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoSelector != null) {
            photoSelector.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == EditCircleActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                updateCurrentCircle((CircleListBean) data.getExtras().getParcelable("topic"));
            }
        } else if (requestCode == AtUserActivity.REQUEST_CODE_AT_USER) {
            if (data != null && data.getExtras() != null) {
                UserInfoBean atUser = (UserInfoBean) data.getExtras().getParcelable("at_user");
                if (atUser != null) {
                    mIlvComment.appendAt(atUser.getName());
                }
            }
            timerSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CircleDetailFragment::onDelayElapsed, Throwable::printStackTrace);
        }
    }

    /**
     * Receives the appendices picked through uploadLauncher. The launcher is opened from the
     * upload popup, so zoneUploadPop is set by then.
     */
    @Override
    public void onActivityResult(ArrayList<AppendixBean> list) {
        zoneUploadPop.setAppendix(list);
    }

    /**
     * Always consumes the back press; the activity finishes when hideRewardSuccessView returns
     * true.
     */
    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        if (hideRewardSuccessView()) {
            mActivity.finish();
        }
        return true;
    }

    /**
     * Opens the post editor with dynamic type 1 attached to this circle, the same bean the long
     * press builds.
     */
    private void createDynamic() {
        dynamicPop.hide();
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setDynamicBelong(0);
        sendDynamicDataBean.setDynamicType(1);
        SendDynamicActivity.startToSendDynamicActivity(getContext(), sendDynamicDataBean, circle);
    }

    /**
     * Camera, microphone and storage access are requested together, and the result arrives as one
     * combined boolean.
     */
    private void requestVideoPermission() {
        dynamicPop.hide();
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onVideoPermissionResult);
    }

    /**
     * Requires getSDCardAvailableSize to be at least 100. A saved video draft whose file still
     * exists reopens in the editor; otherwise video selection starts for this circle.
     */
    private void onVideoPermissionResult(Boolean granted) {
        if (granted) {
            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                // 查看当前是否有视频动态草稿，有则直接跳到动态编辑
                SendDynamicDataBean draft = SharePreferenceUtils.getObject(mActivity, "video_dynamic", SendDynamicDataBean.class);
                if (isVideoFileExists(draft)) {
                    SendDynamicActivity.startToSendDynamicActivity(getContext(), draft, circle);
                } else {
                    VideoSelectActivity.startWithTopic(mActivity, false, this.circle);
                }
            } else {
                showSnackErrorMessage(getString(R.string.storage_no_free));
            }
        } else {
            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion));
        }
    }

    /**
     * The draft counts only if it was read and its video path points to an existing file; a
     * non-null draft must carry video info.
     */
    private boolean isVideoFileExists(SendDynamicDataBean draft) {
        return draft != null && FileUtils.isFileExists(draft.getVideoInfo().getPath());
    }

    private void createQa() {
        dynamicPop.hide();
        CreateQAActivity.Companion.startForCircle(mActivity, circle, 0);
    }

    private void createActivities() {
        dynamicPop.hide();
        CreateActivitiesActivity.Companion.start(mActivity, circle, 0);
    }

    private void createVote() {
        dynamicPop.hide();
        CreateVoteActivity.Companion.start(mActivity, circle);
    }

    private void hideDynamicPop() {
        dynamicPop.hide();
    }

    /**
     * Activity result launchers must be registered before the fragment starts, which is why the
     * launcher is created here and not on demand.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadLauncher = MineUploadedAppendixActivity.Companion.getResultLauncher((TSActivity) mActivity, 1, this);
    }

    /**
     * Selected photos open the post editor as dynamic type 0 in this circle; a null or empty list
     * does nothing.
     */
    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        if (photoList != null && !photoList.isEmpty()) {
            SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
            sendDynamicDataBean.setDynamicBelong(0);
            sendDynamicDataBean.setDynamicPrePhotos(photoList);
            sendDynamicDataBean.setDynamicType(0);
            SendDynamicActivity.startToSendDynamicActivity(getContext(), sendDynamicDataBean, circle);
        }
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    /**
     * Dismisses every popup and cancels the pending timer. It then detaches the sheet callback and
     * drops the comment fragment so the next showCommentView builds a new one. The super call
     * comes last, after these views are released.
     */
    @Override
    public void onDestroyView() {
        dismissPop(actionPop);
        dismissPop(payPop);
        dismissPop(dynamicPop);
        if (uploadPopView != null) {
            uploadPopView.dismiss();
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) timerSubscription.unsubscribe();
        if (commentFragment != null) {
            commentFragment.setBottomSheetCallback(null);
            commentFragment = null;
        }
        super.onDestroyView();
    }

    @OnClick({com.zycx.video.R.id.iv_back, com.wanhua.lulu.R.id.iv_more, com.wanhua.lulu.R.id.iv_share, R.id.btn_send_post, R.id.footer_circle_zone})
    public void onViewClicked(View v) {
        // Every button except back first passes the guest check.
        if (v.getId() != com.zycx.video.R.id.iv_back && mPresenter.handleTouristControl()) {
            return;
        }
        switch (v.getId()) {
            case com.zycx.video.R.id.iv_back:
                setLeftClick();
                break;
            case com.wanhua.lulu.R.id.iv_more:
                if (circle != null) {
                    showActionPop(circle);
                }
                break;
            case com.wanhua.lulu.R.id.iv_share:
                // Sharing from the toolbar needs a loaded circle in passed status, and it sends
                // both the background and the logo, flattened onto white.
                if (circle == null || !"passed".equals(circle.getStatus())) return;
                mPresenter.shareCircle(circle,
                        ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, mIvCircleBg.getDrawable(), R.mipmap.icon),
                        ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, mIvCircleHead.getDrawable(), R.mipmap.icon));
                break;
            case R.id.btn_send_post:
                if (circle != null && circle.getCreator_user() != null) {
                    showPublishPop();
                }
                break;
            // The upload footer offers the knowledge-zone tab's tags (index 1) as categories.
            case R.id.footer_circle_zone:
                Fragment fragment = tsViewPagerAdapter.getFragmens().get(1);
                if (fragment instanceof CircleKownledgeZoneFragment) showUploadPop(((CircleKownledgeZoneFragment) fragment).getTags());
                break;
            default:
                break;
        }
    }

    /**
     * Long press skips the publish menu and opens a text post in this circle directly. Returning
     * true consumes the long press, so no click follows on release.
     */
    @OnLongClick(R.id.btn_send_post)
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_post:
                // isOwer is computed here but not passed on: the editor opens with the same bean
                // for every user.
                boolean isOwer = false;
                if (circle != null && circle.getCreator_user() != null) {
                    isOwer = circle.getCreator_user_id() == AppApplication.getMyUserId();
                }
                SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                sendDynamicDataBean.setDynamicBelong(0);
                sendDynamicDataBean.setDynamicType(1);
                SendDynamicActivity.startToSendDynamicActivity(getContext(), sendDynamicDataBean, circle);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Static accessors through which the anonymous listeners and the inner sheet callback reach
     * this fragment's private state and methods.
     */
    public static boolean isTopicDeleted(CircleDetailFragment fragment) {
        return fragment.topicDeleted;
    }

    public static void refreshFromFragment(CircleDetailFragment fragment) {
        fragment.requestRefreshData();
    }

    public static CircleListBean getCircleOf(CircleDetailFragment fragment) {
        return fragment.circle;
    }

    public static void refreshSendPostOnPage(CircleDetailFragment fragment) {
        fragment.updateSendPostVisibility();
    }

    public static View getFooterRootView(CircleDetailFragment fragment) {
        return fragment.mRootView;
    }

    public static View getPagerRootView(CircleDetailFragment fragment) {
        return fragment.mRootView;
    }

    public static DynamicCommentFragment getCommentFragmentOf(CircleDetailFragment fragment) {
        return fragment.commentFragment;
    }

    /**
     * Patches the stored circle's publish permission without redrawing any view.
     */
    @Subscriber(tag = "circle_permission_update")
    public void qaTopicUpdated(String permission) {
        if (circle == null) {
            return;
        }
        circle.setPublish_permission(permission);
    }

    /**
     * Switches to the deleted state: the error view shows the deleted image, and more and share
     * become invisible, keeping their space in the toolbar.
     */
    @Override
    public void topicHasBeDeleted() {
        topicDeleted = true;
        setLoadViewHolderImag(R.mipmap.img_default_delete);
        showLoadViewLoadError();
        mIvBack.setImageResource(R.mipmap.topbar_back);
        mIvMore.setVisibility(View.INVISIBLE);
        mIvShare.setVisibility(View.INVISIBLE);
    }

    /**
     * Implemented by tabs that requestRefreshData should reload when it reloads the circle.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * The photo result is forwarded only if this fragment made the photo request; it is replayed
     * with request code PhotoSelectorImpl.REQUEST_GALLERY.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    public void sendDynamicPhotFirstOpenSendDynamicPage(Intent data) {
        // The name check means only a photo request made by this fragment is forwarded to its
        // selector.
        if (photoSelector != null && CircleDetailFragment.class.getSimpleName().equals(PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)) {
            photoSelector.onActivityResult(PhotoSelectorImpl.REQUEST_GALLERY, Activity.RESULT_OK, data);
        }
    }

}
