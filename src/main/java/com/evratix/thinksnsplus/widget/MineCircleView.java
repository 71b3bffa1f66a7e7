/*
 * Builds a panel that shows up to three of a user's circles, either as a vertical list of rows or
 * as a horizontal row of cards with blurred logos, chosen by mCurrentStyleType. The caller sets
 * the style and the add-button flag, then calls initData. initData stores the data, toggles the
 * title, find-all and add views, and hands off to setItemListData or setItemCardData, each of
 * which rebuilds mLlMineList from scratch. The add buttons open circle creation, the find-all link
 * opens the full circle list for mUserId, and each item opens that circle's detail screen.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detail.joined.review.CircleReviewUserActivity;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Acts as its own click listener, so a single onClick switch on view id handles the add, add-card
 * and find-all clicks.
 */
public class MineCircleView extends LinearLayout implements View.OnClickListener {
    /**
     * Possible values of mCurrentStyleType; any value other than ITEM_TYPE_CARD is drawn in list
     * style.
     */
    public final static  int ITEM_TYPE_CARD = 1;
    public final static  int ITEM_TYPE_LIST = 2;

    public LinearLayout                 mLlMineList;
    public View                         mLlMineTitle;
    public TextView                    mTvAddTip;
    public TextView                    mTvAdd;
    public View                        mBtAddMine;
    public long                         mUserId;
    /**
     * Decides whether the whole view stays visible when the list is empty, and which title string
     * the list style shows.
     */
    public boolean                      mIsMine             = false;
    public List<CircleListBean>         mListData;
    private CircleNewJoinerTipBean mCircleNewJoinerTip;
    public  OnMineCircleFollowClickListener mOnMineCircleFollowClickListener;
    public TextView                    mTvFindAll;
    private OnMineCircleShareClickListener mOnShareViewClickLisener;
    /**
     * Card style shows find-all when the user's feed topic count is above this, e.g. 4 shows it
     * and 3 hides it.
     */
    private static final int DEFAULT_SHOW_MORE_NUMS = 3;
    public TextView        mTvAddCard;
    public UserInfoBean mUser;
    /**
     * Defaults to false, so every add button stays hidden unless setNeedBtAddMine(true) is called
     * before initData.
     */
    public boolean      mIsNeedBtAddMine    = false;
    /**
     * Read only inside initData, so changing it with setCurrentStyleType has no effect until the
     * next initData call.
     */
    public int          mCurrentStyleType   = ITEM_TYPE_LIST;

    public MineCircleView(@NonNull Context context) {
        this(context, null);
    }

    public MineCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineCircleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs in the constructor, so every child reference exists before any setter such as
        // setMineListGravity can touch it.
        init();
    }

    private void goAddCircle() {
        CreateCircleActivity.start(getContext());
    }

    public void setNeedBtAddMine(boolean needBtAddMine) {
        mIsNeedBtAddMine = needBtAddMine;
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children directly, which lets the
        // findViewById calls below resolve them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_mine_circle, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mBtAddMine = findViewById(R.id.bt_add_mine);
        mLlMineTitle = findViewById(R.id.ll_mine_title);
        mTvAddTip = findViewById(com.wanhua.lulu.R.id.tv_tip);
        mTvAdd = findViewById(com.wanhua.lulu.R.id.tv_add);
        mLlMineList = findViewById(R.id.ll_mine_list);
        mTvFindAll = findViewById(R.id.tv_find_all);
        mTvAddCard = findViewById(R.id.tv_add_card);
    }

    /**
     * userInfo must be non-null because getUser_id is read at once; listBeen may be null or empty,
     * and then the empty-state branch runs.
     */
    public void initData(List<CircleListBean> listBeen, boolean isMine, UserInfoBean userInfo, CircleNewJoinerTipBean circleNewJoinerTip) {
        mCircleNewJoinerTip = circleNewJoinerTip;
        mIsMine = isMine;
        mUserId = userInfo.getUser_id();
        mListData = listBeen;
        mUser = userInfo;
        // Empty state: the list parts are hidden and the view shows only for the owner.
        // bt_add_mine appears only when the logged-in id equals mUserId and mIsNeedBtAddMine is
        // true.
        if (listBeen == null || listBeen.isEmpty()) {
            mLlMineTitle.setVisibility(GONE);
            mTvFindAll.setVisibility(GONE);
            mLlMineList.setVisibility(GONE);
            mBtAddMine.setVisibility(AppApplication.getMyUserId() == mUserId && mIsNeedBtAddMine ? VISIBLE : GONE);
            mBtAddMine.setOnClickListener(this);
            // Clears rows left by an earlier call, so stale circles are not shown after the data
            // becomes empty.
            mLlMineList.removeAllViews();
            setVisibility(mIsMine ? VISIBLE : GONE);
            mTvAddCard.setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mBtAddMine.setVisibility(GONE);
            mLlMineList.setVisibility(VISIBLE);
            mTvFindAll.setOnClickListener(this);
            mLlMineList.setOnClickListener(this);
            // For example, mCurrentStyleType 2 or any other non-card value takes the list branch,
            // and 1 takes the card branch.
            if (mCurrentStyleType != ITEM_TYPE_CARD) {
                updateMoreNewJoinerTip();
                setItemListData();
            } else {
                // The decision uses the user's feed topic count, not the size of mListData.
                boolean isNeedSeeMore = mUser.getFeed_topics_count() > 3;
                mTvFindAll.setVisibility(isNeedSeeMore ? VISIBLE : GONE);
                setItemCardData(mUser.getFeed_topics_count() > DEFAULT_SHOW_MORE_NUMS);
            }
        }
    }

    private void setItemCardData(boolean needSeeMore) {
        mTvAddCard.setVisibility(mIsMine && mIsNeedBtAddMine && mListData.isEmpty() ? VISIBLE : GONE);
        mTvAddCard.setOnClickListener(this);
        // The title row stays shown in this style too; its "+" creates a circle as in the list style.
        mLlMineTitle.setVisibility(VISIBLE);
        mTvAdd.setVisibility(mIsMine && mIsNeedBtAddMine ? VISIBLE : GONE);
        mTvAdd.setOnClickListener(this);
        mLlMineList.removeAllViews();
        mLlMineList.setOrientation(HORIZONTAL);
        // At most three cards are built, however many circles the list holds.
        int count = Math.min(mListData.size(), 3);
        int space = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
        // Five spacings are removed: two for the container's side padding and three for the
        // half-spacing margins on both sides of each card. E.g. screen 1080 and spacing 30 give
        // (1080 - 150) / 3 = 310 px per card.
        int viewwidth = (DeviceUtils.getScreenWidth(getContext()) - space * 5) / 3;
        // Extra bottom padding is added only when neither find-all nor the add-card button sits
        // below the cards.
        mLlMineList.setPadding(space, 0, space, mTvFindAll.getVisibility() == GONE && mTvAddCard.getVisibility() == GONE ? getResources().getDimensionPixelOffset(R.dimen.spacing_normal_cat) : 0);
        for (int i = 0; i < count; ++i) {
            // Inflating with a null parent discards the XML layout params, so the width and
            // margins are set explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_circle_list, null);
            FrameLayout.LayoutParams viewparams = new FrameLayout.LayoutParams(viewwidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            viewparams.setMarginStart(space / 2);
            viewparams.setMarginEnd(space / 2);
            view.setLayoutParams(viewparams);
            ImageView ivTagHead = view.findViewById(R.id.iv_tag_head);
            TextView tvName = view.findViewById(com.wanhua.lulu.R.id.tv_name);
            CircleListBean circleListBean = mListData.get(i);
            // The logo is loaded twice: sharp into the head image, and as a center-cropped,
            // blurred copy for the card background, with the default shape on load or error.
            ImageUtils.loadImageDefault(ivTagHead, circleListBean.getLogoFormatUrl());
            Glide.with(getContext()).load(circleListBean.getLogoFormatUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(16, 40)))
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into((ImageView) view.findViewById(R.id.iv_word_bg));
            tvName.setText(circleListBean.getName());
            TextView tvCircleIntro = view.findViewById(com.wanhua.lulu.R.id.tv_circle_intro);
            // The result is used as a per-line character count for a width equal to the card minus
            // 8dp padding on each side.
            int line = TextViewUtils.getLineMaxNumber(circleListBean.getDesc(), tvCircleIntro.getPaint(), viewwidth - getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_8dp) * 2);
            int maxTextNums = (int) ((tvCircleIntro.getMaxLines() - 1 + 0.6) * line);// 计算最多显示的字数
            // When maxTextNums is zero or negative, the full description is set uncut; getDesc
            // must be non-null either way.
            if (maxTextNums > 0 && circleListBean.getDesc().length() > maxTextNums) {
                tvCircleIntro.setText(circleListBean.getDesc().subSequence(0, maxTextNums).toString() + "...");
            } else {
                tvCircleIntro.setText(circleListBean.getDesc());
            }

            view.setOnClickListener(v -> CircleDetailActivity.start(getContext(), circleListBean.getId()));
            mLlMineList.addView(view);
        }
    }

    private void setItemListData() {
        mLlMineTitle.setVisibility(VISIBLE);
        // Picks the owner's title string or the other-user title string according to mIsMine.
        mTvAddTip.setText(getResources().getString(mIsMine ? R.string.mine_circle : R.string.ta_circle));
        mTvAdd.setVisibility(mIsMine && mIsNeedBtAddMine ? VISIBLE : GONE);
        mTvAdd.setOnClickListener(this);
        mLlMineList.removeAllViews();
        mLlMineList.setOrientation(VERTICAL);
        // updateMoreNewJoinerTip has already run, so find-all's visibility is current here. The
        // bottom gap is added only when find-all is hidden and no new-joiner tip bean was given.
        mLlMineList.setPadding(0, 0, 0, mTvFindAll.getVisibility() == GONE && mCircleNewJoinerTip == null ? getResources().getDimensionPixelOffset(R.dimen.spacing_normal_cat) : 0);
        int count = Math.min(mListData.size(), 3);
        for (int i = 0; i < count; ++i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_mine_circle_item, null);
            RoundImageView ivHead = view.findViewById(R.id.iv_head);
            TextView tvName = view.findViewById(com.wanhua.lulu.R.id.tv_name);
            TextView tvShareTip = view.findViewById(R.id.tv_share_tip);
            View llCircleDetailNewJoinContainer = view.findViewById(R.id.ll_circle_detail_new_join_container);
            UserAvatarView ivCircleNewJoinAvatar = view.findViewById(R.id.iv_circle_new_join_avatar);
            TextView tvCircleNewJoinTip = view.findViewById(R.id.tv_circle_new_join_tip);
            final CircleListBean circleListBean = mListData.get(i);
            ImageUtils.loadImageDefault(ivHead, circleListBean.getLogoFormatUrl());
            tvName.setText(circleListBean.getName());
            // A positive logs_count swaps the share tip for a new-joiner row that shows the count
            // and the first log's avatar, with the verify and member badges hidden.
            if (circleListBean.getLogs_count() > 0) {
                llCircleDetailNewJoinContainer.setVisibility(VISIBLE);
                tvShareTip.setVisibility(GONE);
                String newJoinerTip = getResources().getString(R.string.circle_new_joiner_format, circleListBean.getLogs_count());
                tvCircleNewJoinTip.setText(newJoinerTip);
                ImageUtils.loadUserHead(circleListBean.getFirst_log(), ivCircleNewJoinAvatar, false);
                ivCircleNewJoinAvatar.setVerifyVisible(GONE);
                ivCircleNewJoinAvatar.setMemberVisible(GONE);
            } else {
                llCircleDetailNewJoinContainer.setVisibility(GONE);
                tvShareTip.setVisibility(VISIBLE);
            }
            // throttleFirst drops further taps within one second of the first, so a quick double
            // tap opens the review screen once; errors are only printed.
            RxView.clicks(llCircleDetailNewJoinContainer)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        CircleReviewUserActivity.start(getContext(), circleListBean.getId());
                    }, Throwable::printStackTrace);
            // The status text is set even when the share tip is hidden. A status other than these
            // three leaves the inflated text unchanged.
            if ("passed".equals(circleListBean.getStatus())) {
                String passTIp = tvShareTip.getResources().getString(R.string.circle_member_content_format, circleListBean.getFollowers_count(), circleListBean.getFeeds_count());
                tvShareTip.setText(passTIp);
            } else if ("waiting".equals(circleListBean.getStatus())) {
                tvShareTip.setText(R.string.circle_status_waiting);
            } else if ("failed".equals(circleListBean.getStatus())) {
                tvShareTip.setText(R.string.circle_status_failed);
            }
            view.setOnClickListener(v -> CircleDetailActivity.start(getContext(), circleListBean.getId()));
            mLlMineList.addView(view);
        }
    }


    public void setCurrentStyleType(int currentStyleType) {
        mCurrentStyleType = currentStyleType;
    }

    /**
     * Sets gravity on the list container; it works before initData because init has already found
     * the container.
     */
    public void setMineListGravity(int gravity) {
        mLlMineList.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        // mLlMineList also registers this listener, but its id matches no case, so its clicks do
        // nothing here.
        switch (v.getId()) {
            case R.id.bt_add_mine:
                goAddCircle();
                break;
            case R.id.tv_add_card:
                goAddCircle();
                break;
            case R.id.mine_ll_circle_detail_new_join_container:
            case R.id.tv_find_all:
                // Opens the full circle list for the profile being shown, passing mUserId rather
                // than the logged-in user's id.
                MineCircleListActivity.start(getContext(), true, mUserId);
                break;
            case com.wanhua.lulu.R.id.tv_add:
                goAddCircle();
                break;
        }
    }

    public void setOnMineCircleFollowClickListener(OnMineCircleFollowClickListener onMineCircleFollowClickListener) {
        mOnMineCircleFollowClickListener = onMineCircleFollowClickListener;
    }

    /**
     * Callback that receives the tapped share image and its circle.
     */
    public interface OnMineCircleShareClickListener {
        void onShareClick(ImageView shareIv, CircleListBean circleListBean);
    }

    /**
     * Callback that receives the tapped follow view and its circle.
     */
    public interface OnMineCircleFollowClickListener {
        void onFollowClick(View view, CircleListBean circleListBean);
    }

    public void setOnShareViewClickLisener(OnMineCircleShareClickListener onShareViewClickLisener) {
        mOnShareViewClickLisener = onShareViewClickLisener;
    }

    /**
     * Hides the new-joiner container beside the title and shows the find-all container. mUser must
     * already be set by initData, or the feed count read throws.
     */
    public void updateMoreNewJoinerTip() {
        findViewById(R.id.mine_ll_circle_detail_new_join_container).setVisibility(GONE);
        findViewById(R.id.mine_find_all_container).setVisibility(VISIBLE);
        boolean isNeedSeeMore = mUser.getFeed_topics_count() > 3;
        // Same rule as card style: find-all shows only when the feed topic count exceeds three.
        mTvFindAll.setVisibility(isNeedSeeMore ? VISIBLE : GONE);
    }
}
