/*
 * A feed list screen: it reads its list type, source id and author from its arguments, gets its
 * presenter by injection in onCreate, and shows rows through a multi-type adapter with a
 * forward-feed and a plain item. Row taps open the vote or plain detail screen, likes and deletes
 * go to the presenter, and comments go to the host's sheet when one is attached. The more button
 * builds a panel of four to eight actions, records the feed with the presenter, and passes the
 * chosen action to its onCustomCallBack. Feeds published elsewhere arrive by event bus and are put
 * on top when they belong to this list; subclasses tailor it through the protected hooks.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.DynamicVoteDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListItemForwardWordFeed;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A feed list: the feeds of one list type ("new", "tucao", "newFollow", "votes"), of one source (a training, a
 * course, a question ...) or of one author. A row's comment button opens the host's comment sheet
 * (OnCommentClickListener), its more button the panel of actions.
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBean>
        implements DynamicContract.View<DynamicContract.Presenter>, DynamicListBaseItem.OnDynamicActionListener,
        OnUserInfoClickListener {
    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";
    public static final String BUNDLE_SOURCE_ID = "bundle_application_source_id";
    /**
     * When present, onCreate replaces both the list type (with "activities") and the source id
     * (with this value).
     */
    public static final String BUNDLE_ACTIVITY_ID = "bundle_activity_id";
    /**
     * Written only when an author is given, so onCreate can tell "every author" (key absent) from
     * any id.
     */
    public static final String BUNDLE_USER_ID = "bundle_user_id";
    public static final String BUNDLE_SHOW_HEADER = "bundle_show_header";
    /**
     * Posted with the feed just published: lists of its type show it on top.
     */
    public static final String EVENT_SEND_DYNAMIC_TO_LIST = "event_send_dynamic_to_list";

    /**
     * Filled by DaggerDynamicComponent in onCreate.
     */
    @Inject
    DynamicPresenter mDynamicPresenter;
    protected String dynamicType;
    /**
     * 0 when the arguments carry no source; getSourceId boxes it, and the presenter sends no
     * source for 0.
     */
    protected long mSourceId;
    private Long mUserId;
    /**
     * Set by setOnCommentClickListener or, failing that, taken from the parent fragment in
     * onAttach; while null, comment taps open the detail screen instead.
     */
    private OnCommentClickListener mOnCommentClickListener;
    /**
     * The last panel built by onMoreClick; showBottomView hides it.
     */
    private ActionPopupWindow mMorePop;

    public static DynamicFragment newInstance(String dynamicType, boolean showHeader) {
        return newInstance(dynamicType, showHeader, null);
    }

    /**
     * @param userId the author whose feeds are listed, null for everybody
     */
    public static DynamicFragment newInstance(String dynamicType, boolean showHeader, Long userId) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_DYNAMIC_TYPE, dynamicType);
        args.putBoolean(BUNDLE_SHOW_HEADER, showHeader);
        if (userId != null) {
            args.putLong(BUNDLE_USER_ID, userId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        mOnCommentClickListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener set through the setter wins; the parent fragment is only used when it
        // implements the interface.
        if (mOnCommentClickListener == null && getParentFragment() instanceof OnCommentClickListener) {
            mOnCommentClickListener = (OnCommentClickListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing arguments read as an empty bundle: the type is then null, the source id 0 and
        // the author null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        dynamicType = args.getString(BUNDLE_DYNAMIC_TYPE);
        mSourceId = args.getLong(BUNDLE_SOURCE_ID);
        if (args.containsKey(BUNDLE_ACTIVITY_ID)) {
            dynamicType = "activities";
            mSourceId = args.getLong(BUNDLE_ACTIVITY_ID);
        }
        mUserId = args.containsKey(BUNDLE_USER_ID) ? args.getLong(BUNDLE_USER_ID) : null;
        // The list parameters and the injected presenter are in place before the base class's
        // onCreate runs.
        DaggerDynamicComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setDynamicPresenterModule(new DynamicPresenterModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (isShowHeader()) {
            initHeaderContent();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        DynamicListBaseItem forward = new DynamicListItemForwardWordFeed(getContext());
        DynamicListBaseItem base = new DynamicListBaseItem(getContext());
        for (DynamicListBaseItem item : new DynamicListBaseItem[]{forward, base}) {
            item.setOnUserInfoClickListener(this);
            item.setOnDynamicActionListener(this);
            // Image taps are only wired when the comment host also implements
            // OnImageClickListener.
            if (mOnCommentClickListener instanceof DynamicListBaseItem.OnImageClickListener) {
                item.setOnImageClickListener((DynamicListBaseItem.OnImageClickListener) mOnCommentClickListener);
            }
            adapter.addItemViewDelegate(item);
        }
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The list sits inside a header wrapper, so header rows are subtracted; with one
                // header, adapter position 3 is row 2, and taps on headers or footers fall outside
                // the range and are ignored.
                int index = holder.getAdapterPosition() - mHeaderAndFooterWrapper.getHeadersCount();
                if (index >= 0 && index < mListDatas.size()) {
                    DynamicDetailBean dynamicBean = mListDatas.get(index);
                    // A feed with a vote opens the vote detail screen, every other feed the plain
                    // one.
                    if (dynamicBean.getVote() != null) {
                        DynamicVoteDetailActivity.launch(mActivity, dynamicBean.getId());
                    } else {
                        DynamicDetailActivity.start(mActivity, dynamicBean.getId());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The tag the rows' screens are opened with, naming the page the list sits on.
     */
    protected String getDynamicFrom() {
        return "from_dynamic_list";
    }

    /**
     * @return whether the list starts with the header initHeaderContent fills
     */
    protected boolean isShowHeader() {
        return getArguments() != null && getArguments().getBoolean(BUNDLE_SHOW_HEADER);
    }

    /**
     * @return whether advert rows are mixed into the feeds (none are served to the list)
     */
    protected boolean isShowAdvert() {
        return false;
    }

    /**
     * Fills the list's header; the plain list has none.
     */
    protected void initHeaderContent() {
    }

    /**
     * @return whether the more panel offers to adopt the feed as the question's answer
     */
    protected boolean isAdoptable(DynamicDetailBean dynamicBean) {
        return false;
    }

    /**
     * Runs after each page from the server is shown.
     */
    protected void onPostLoad() {
    }

    /**
     * Runs when the list comes back into view, for pages that show whether the user joined their source.
     */
    protected void refreshJoinedState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so a source's joined state is read again after returning from
        // another screen.
        refreshJoinedState();
    }

    @Override
    public String getDynamicType() {
        return dynamicType;
    }

    @Override
    public Long getSourceId() {
        return mSourceId;
    }

    @Override
    public Long getUserId() {
        return mUserId;
    }

    @Override
    public void onNetResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // After the base class shows the page, a host that implements the interface is told its
        // refresh header may close, then the subclass hook runs.
        if (getParentFragment() instanceof OnRefreshStateChangeLisenler) {
            ((OnRefreshStateChangeLisenler) getParentFragment()).onRefreshClosed();
        }
        onPostLoad();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        super.onResponseError(throwable, isLoadMore);
        // On failure the host is told to stop refreshing instead, and onPostLoad does not run.
        if (getParentFragment() instanceof OnRefreshStateChangeLisenler) {
            ((OnRefreshStateChangeLisenler) getParentFragment()).stopRefresh();
        }
    }

    @Override
    public void refreshDataWithNoAnimation() {
        // The page cursor goes back to the first page before the request, so a later load more
        // continues from the new first page.
        mMaxId = DEFAULT_PAGE_MAX_ID;
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public boolean backPressed() {
        // Only a visible comment input is closed; the caller handles the back press itself when
        // this returns false.
        if (mIlvComment != null && mIlvComment.getVisibility() == View.VISIBLE) {
            closeInputView();
            return true;
        }
        return false;
    }

    @Override
    public void closeInputView() {
        if (mIlvComment != null) {
            showCommentView(false);
        }
    }

    @Override
    public void onLikeClick(DynamicDetailBean dynamicBean, int position) {
        // The row's index in mListDatas is looked up instead of using the given position, and the
        // presenter refreshes that index after the like succeeds.
        mPresenter.handleLike(dynamicBean, mListDatas.indexOf(dynamicBean));
    }

    @Override
    public void onCommentClick(DynamicDetailBean dynamicBean, int position) {
        if (mOnCommentClickListener != null) {
            // The count callback updates the bean and its row when the sheet reports a new comment
            // count.
            mOnCommentClickListener.showCommentView(dynamicBean, mListDatas.indexOf(dynamicBean),
                    (row, commentCount) -> updateCommentCount(dynamicBean, commentCount));
        } else {
            DynamicDetailActivity.start(mActivity, dynamicBean.getId());
        }
    }

    private void updateCommentCount(DynamicDetailBean dynamicBean, int commentCount) {
        dynamicBean.setFeed_comment_count(commentCount);
        // The index is looked up again when the count arrives, since the row may have moved or
        // been removed meanwhile; -1 skips the refresh.
        int index = mListDatas.indexOf(dynamicBean);
        if (index >= 0) {
            refreshData(index);
        }
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            PersonalCenterFragment.startToPersonalCenter(mActivity, userInfoBean);
        }
    }

    /**
     * The more panel: collect and forward for every feed; delete and stick top for the user's own, private letter,
     * report, blacklist (and disable user for an administrator) for the others'; download for a feed with a video;
     * adopt where isAdoptable. Classify is not offered: no feed categories are served.
     */
    @Override
    public void onMoreClick(DynamicDetailBean dynamicBean, int position) {
        // Recorded first, since the chosen action reaches the presenter without the feed.
        mPresenter.setCurrentDynamic(dynamicBean);
        List<String> names = new ArrayList<>();
        List<Share> actions = new ArrayList<>();
        names.add(getString(dynamicBean.getHas_collect() ? R.string.dynamic_list_uncollect : R.string.dynamic_list_collect));
        actions.add(Share.COLLECT);
        names.add(getString(R.string.share_forward));
        actions.add(Share.FORWARD);
        UserInfoBean author = dynamicBean.getUserInfoBean();
        // Own feed when its author id equals the signed-in user's. Own feeds get 4 entries
        // (collect, forward, delete, stick top); others' get letter and report, then blacklist
        // when the author is known and disable user for a permitted user, up to 6.
        if (dynamicBean.getUser_id() != null && dynamicBean.getUser_id() == AppApplication.getMyUserId()) {
            names.add(getString(R.string.dynamic_list_delete));
            actions.add(Share.DELETE);
            names.add(getString(R.string.dynamic_list_stick_top));
            actions.add(Share.STICKTOP);
        } else {
            names.add(getString(R.string.dynamic_list_letter));
            actions.add(Share.LETTER);
            names.add(getString(R.string.report));
            actions.add(Share.REPORT);
            // Without author info there is no blacklist entry, since its label depends on the
            // author's blacked flag.
            if (author != null) {
                names.add(getString(author.getBlacked() ? R.string.remove_black_list : R.string.add_black_list));
                actions.add(Share.BLACKLIST);
            }
            if (TSUerPerMissonUtil.getInstance().canDisableUser()) {
                names.add(getString(R.string.dynamic_list_disable_user));
                actions.add(Share.DISABLEUSER);
            }
        }
        // Download and adopt can each add one more entry, so an admin viewing another's video feed
        // that is adoptable reaches 8, the panel's last slot.
        if (dynamicBean.getVideo() != null) {
            names.add(getString(R.string.download));
            actions.add(Share.DOWNLOAD);
        }
        if (isAdoptable(dynamicBean)) {
            names.add(getString(R.string.adopt_answer));
            actions.add(Share.ADOPT);
        }
        // The first three slots are always filled, since every case above adds at least four
        // entries; names and actions share indexes, so slot n runs actions.get(n - 1).
        ActionPopupWindow.Builder builder = ActionPopupWindow.builder()
                .item1Str(names.get(0)).item1ClickListener(() -> onMoreAction(actions.get(0)))
                .item2Str(names.get(1)).item2ClickListener(() -> onMoreAction(actions.get(1)))
                .item3Str(names.get(2)).item3ClickListener(() -> onMoreAction(actions.get(2)))
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> showBottomView(true))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity);
        // Slots 4 to 8 are added only while names remain, e.g. an own feed without video fills
        // exactly four.
        if (names.size() > 3) {
            builder.item4Str(names.get(3)).item4ClickListener(() -> onMoreAction(actions.get(3)));
        }
        if (names.size() > 4) {
            builder.item5Str(names.get(4)).item5ClickListener(() -> onMoreAction(actions.get(4)));
        }
        if (names.size() > 5) {
            builder.item6Str(names.get(5)).item6ClickListener(() -> onMoreAction(actions.get(5)));
        }
        if (names.size() > 6) {
            builder.item7Str(names.get(6)).item7ClickListener(() -> onMoreAction(actions.get(6)));
        }
        if (names.size() > 7) {
            builder.item8Str(names.get(7)).item8ClickListener(() -> onMoreAction(actions.get(7)));
        }
        mMorePop = builder.build();
        mMorePop.show();
    }

    private void onMoreAction(Share action) {
        // The panel is hidden before the action runs, so any popup the action opens is not covered
        // by it.
        showBottomView(true);
        mPresenter.onCustomCallBack(action);
    }

    @Override
    public void showBottomView(boolean finished) {
        // Only a finished action hides the panel; false leaves it open.
        if (finished && mMorePop != null) {
            mMorePop.hide();
        }
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // The index is looked up when the user confirms, not when the panel opened.
        showDeleteTipPopupWindow(getString(R.string.dynamic_list_delete_tip),
                () -> deleteDynamic(dynamicBean, mListDatas.indexOf(dynamicBean)), true);
    }

    /**
     * Deletes the feed on the server; the row goes once the server confirms.
     */
    protected void deleteDynamic(DynamicDetailBean dynamicBean, int position) {
        mPresenter.deleteDynamic(dynamicBean, position);
    }

    /**
     * No feed categories are served to the list, so there is nothing to put the feed into.
     */
    @Override
    public void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean) {
        showBottomView(true);
    }

    @Override
    public void initAdoptQAPopWindwow(DynamicDetailBean dynamicBean) {
        // After confirmation the presenter adopts this feed as the question's answer.
        showConfirmTipPopupWindow(getString(R.string.adopt_answer), true, getString(R.string.adopt_answer_tip), true,
                getString(R.string.determine), () -> mPresenter.adoptQAAnswer(dynamicBean), true);
    }

    /**
     * A feed was published: lists of its type (or, for a source's list, of its source; for a circle's, of a circle among its topics) show it.
     */
    @Subscriber(tag = EVENT_SEND_DYNAMIC_TO_LIST, mode = ThreadMode.MAIN)
    public void onSendDynamic(DynamicDetailBean dynamicBean) {
        // Circle lists match by topic, source lists by link id, and the plain "new" list of every
        // author takes every published feed.
        boolean ofCircles = "circles".equals(dynamicType);
        // For a source list with id 42, a feed with link id 42 matches; a circle list never
        // matches this way.
        boolean ofThisList = mSourceId > 0 ? !ofCircles && dynamicBean.getLink_id() == mSourceId
                : "new".equals(dynamicType) && mUserId == null;
        // Runs only for a circle list: any topic whose id equals the source id makes it match,
        // e.g. topics [3, 7] on circle list 7.
        for (int i = 0; ofCircles && dynamicBean.getTopics() != null && i < dynamicBean.getTopics().size(); i++) {
            ofThisList |= Long.valueOf(mSourceId).equals(dynamicBean.getTopics().get(i).getId());
        }
        // A feed already in the list (by equals) is not added twice.
        if (!ofThisList || mListDatas.contains(dynamicBean)) {
            return;
        }
        // A feed with a repost target counts as a forward, which is passed on to showNewDynamic.
        boolean forward = dynamicBean.getRepostable_id() != null;
        // The feed goes to row 0, so its adapter position is the header count, which is scrolled
        // to after the redraw.
        mListDatas.add(0, dynamicBean);
        refreshData();
        showNewDynamic(mHeaderAndFooterWrapper.getHeadersCount(), forward);
    }

    /**
     * Scrolls to the new feed at this adapter position.
     */
    protected void showNewDynamic(int position, boolean isForward) {
        mRvList.scrollToPosition(position);
    }

    /**
     * Implemented by the list's host to show a comment sheet for the row and report the new
     * comment count back.
     */
    public interface OnCommentClickListener {
        void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener commentCountUpdateListener);
    }

    /**
     * The host of the list (MainFragment) closes its own refresh header when the list's refresh ends.
     */
    public interface OnRefreshStateChangeLisenler {
        void onRefreshClosed();

        void stopRefresh();
    }
}
