/*
 * Keeps the comment list of one feed in step with the server and with the host. loadComments
 * fetches the first page for mDynamic and keeps any of the user's sends that are not yet confirmed
 * at the top. A send adds a local row carrying a numeric comment_mark and hands it to the
 * repository. The server's answer arrives later as an EventBus event, matched back to the row by
 * that mark. Every confirmed send, reply or deletion goes through changeCommentCount, which
 * updates the title and the host's listener. onCreate must run before onViewCreated: it builds the
 * repository and registers for events, and loadComments needs the adapter and title view that
 * onViewCreated sets up.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.i.OnCommentTextClickListener;
import com.evratix.thinksnsplus.modules.dynamic.comment.reply.CommentReplyActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The comment sheet of a feed, slid up over the host: the feed's comments, a box to comment, a tap on a comment
 * opening its replies, likes, and deletion of one's own comment by a long press. The host learns the new
 * comment count through OnCommentCountUpdateListener (the sheet does not know the row: position -1).
 */
public class DynamicCommentFragment extends Fragment implements OnCommentTextClickListener {
    public static final String BUNDLE_DYNAMIC = "dynamic";
    /**
     * Each load asks for this many comments, starting from the newest, with no max id.
     */
    private static final int PAGE_SIZE = 20;

    private DynamicDetailBean mDynamic;
    /**
     * The feed whose comments mComments holds now. It decides whether a reload clears the list,
     * and it is how answers for a feed shown earlier get dropped.
     */
    private Long mLoadedDynamicId;
    /**
     * The adapter is backed by this list itself. Rows with a null comment_id are local sends the
     * server has not confirmed yet.
     */
    private final List<DynamicCommentBean> mComments = new ArrayList<>();
    private MultiItemTypeAdapter<DynamicCommentBean> mAdapter;
    private BottomSheetBehavior<View> mBehavior;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    private CommentFragment.OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    private CommentFragment.OnCommentHideListener mOnCommentHideListener;
    private TextView mTvTitle;
    private EditText mEtComment;
    private View mShadow;
    /**
     * Holds the load and like requests; it is cleared in onDestroy.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private BaseDynamicRepository mRepository;

    public static DynamicCommentFragment newInstance(Bundle args) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDynamicDetailBean(DynamicDetailBean dynamic) {
        mDynamic = dynamic;
        // Reloads only when the view exists and the feed differs from the one already loaded.
        // Before the view exists, mDynamic is stored and onViewCreated loads it.
        if (getView() != null && (mLoadedDynamicId == null || !mLoadedDynamicId.equals(dynamic.getId()))) {
            loadComments();
        }
    }

    /**
     * Shows the comments of another feed (reloaded even when it is the same feed).
     */
    public void updateDynamic(DynamicDetailBean dynamic) {
        mDynamic = dynamic;
        if (getView() != null) {
            // Unlike setDynamicDetailBean, this reloads even for the same feed. Same-feed reloads
            // keep the rows that are still pending.
            loadComments();
        }
    }

    public void setOnCommentCountUpdateListener(CommentFragment.OnCommentCountUpdateListener listener) {
        mOnCommentCountUpdateListener = listener;
    }

    public void setOnCommentHideListener(CommentFragment.OnCommentHideListener listener) {
        mOnCommentHideListener = listener;
    }

    /**
     * @param callback told of the sheet's slides and states as well; null for none
     */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        mBottomSheetCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A feed set through setDynamicDetailBean before onCreate takes priority over the one in
        // the arguments.
        if (mDynamic == null && getArguments() != null) {
            mDynamic = getArguments().getParcelable(BUNDLE_DYNAMIC);
        }
        mRepository = new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        // Registration lasts until onDestroy, so sent results and reply events reach the fragment
        // during its whole life.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mTvTitle = view.findViewById(R.id.tv_comment_title);
        mEtComment = view.findViewById(R.id.et_comment);
        mShadow = view.findViewById(R.id.v_comment_shadow);
        mShadow.setOnClickListener(v -> hideComment());
        RecyclerView list = view.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads mComments directly. Code here therefore changes the list and then
        // calls notifyDataSetChanged.
        mAdapter = new MultiItemTypeAdapter<>(getContext(), mComments);
        DynamicDetailCommentItem item = new DynamicDetailCommentItem(mDynamic == null ? null : mDynamic.getId());
        item.setOnCommentTextClickListener(this);
        // A failed row is resent with its own mark, so the later server answer still finds that
        // same row.
        item.setOnCommentResendListener(this::sendComment);
        mAdapter.addItemViewDelegate(item);
        list.setAdapter(mAdapter);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick());

        mBehavior = BottomSheetBehavior.from(view.findViewById(R.id.ll_comment_sheet));
        mBehavior.setHideable(true);
        // With collapsing skipped, dragging the sheet down hides it. Each time it is shown, it
        // opens fully expanded.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The shadow and the host are handled first; the outside callback is then told of
                // every state, hidden included.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideShadow();
                    if (mOnCommentHideListener != null) {
                        mOnCommentHideListener.onCommentHide();
                    }
                }
                if (mBottomSheetCallback != null) {
                    mBottomSheetCallback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (mBottomSheetCallback != null) {
                    mBottomSheetCallback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
        // The first load, made once the adapter and title view exist.
        loadComments();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-expands the sheet, which stays hidden after a drag
        // otherwise.
        if (!hidden) {
            showBottomSheet();
        }
    }

    public void showBottomSheet() {
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            showShadow();
        }
    }

    public void hideComment() {
        if (mBehavior != null) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void showShadow() {
        if (mShadow != null) {
            mShadow.setVisibility(View.VISIBLE);
        }
    }

    public void hideShadow() {
        if (mShadow != null) {
            mShadow.setVisibility(View.GONE);
        }
    }

    private void loadComments() {
        if (mDynamic == null || mDynamic.getId() == null) {
            return;
        }
        // Switching to another feed clears the rows. For the same feed they are kept, so pending
        // sends survive until the answer arrives.
        if (!mDynamic.getId().equals(mLoadedDynamicId)) {
            mComments.clear();
        }
        mLoadedDynamicId = mDynamic.getId();
        // Redraws at once, so the old feed's rows disappear before the request returns.
        mAdapter.notifyDataSetChanged();
        updateTitle();
        Long feedId = mDynamic.getId();
        // feedId is captured so the answer can be checked against the feed shown when it arrives.
        mSubscriptions.add(mRepository.getDynamicComments(feedId, null, PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentBean> data) {
                        // An answer for an earlier feed is dropped. Example: load feed 5, then
                        // switch to feed 7; the answer for 5 arrives with feedId 5, which is not
                        // 7, so it is ignored.
                        if (!feedId.equals(mLoadedDynamicId)) {
                            return;
                        }
                        // Unconfirmed sends, which have a null id, are moved above the server's
                        // page so they stay visible while they wait for their answer.
                        List<DynamicCommentBean> sending = new ArrayList<>();
                        for (DynamicCommentBean comment : mComments) {
                            if (comment.getComment_id() == null) {
                                sending.add(comment);
                            }
                        }
                        mComments.clear();
                        mComments.addAll(sending);
                        mComments.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        updateTitle();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        toast(message);
                    }
                }));
    }

    private void updateTitle() {
        // The title uses the feed's comment count and not the list size; a count of 0 shows the
        // no-comment text.
        int count = mDynamic.getFeed_comment_count();
        mTvTitle.setText(count > 0 ? getString(R.string.dynamic_comment_count, count) : getString(R.string.dynamic_no_comment));
    }

    private void onSendClick() {
        String text = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(text) || mDynamic == null) {
            return;
        }
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setComment_content(text);
        // The mark is the app's feed mark prefix followed by the current time in milliseconds. If
        // it is longer than 18 characters, only the last 18 are kept so it fits in a long. For
        // example, a 7-character prefix plus 13 time digits gives 20 characters; the first 2 are
        // dropped. The prefix must be made of digits, or parseLong throws.
        String mark = AppApplication.getFeedMarkPrefix() + System.currentTimeMillis();
        comment.setComment_mark(Long.parseLong(mark.length() > 18 ? mark.substring(mark.length() - 18) : mark));
        comment.setCommentUser(AppApplication.getAuthBean() == null ? null : AppApplication.getAuthBean().getUser());
        // Added at the top with no comment_id, which marks the row as pending until onCommentSent
        // replaces it.
        mComments.add(0, comment);
        mAdapter.notifyDataSetChanged();
        mEtComment.setText("");
        sendComment(comment);
    }

    private void sendComment(DynamicCommentBean comment) {
        // State 1 hides the row's failure icon while the send is in progress. The result does not
        // return here; it comes back through the EVENT_SEND_COMMENT_TO_LIST event.
        comment.setState(1);
        mAdapter.notifyDataSetChanged();
        mRepository.sendCommentV2(comment.getComment_content(), mDynamic.getId(), comment.getPid(), comment.getComment_mark(),
                comment.getReply_id(), comment.getReply_to_user_id(), 0, new ArrayList<>());
    }

    /**
     * The server's answer to a comment sent from here (matched by comment_mark): the row takes it.
     */
    @Subscriber(tag = BaseDynamicRepository.EVENT_SEND_COMMENT_TO_LIST, mode = ThreadMode.MAIN)
    public void onCommentSent(DynamicCommentBean result) {
        // Only the first row with the same mark is updated. Answers whose mark matches no row, for
        // instance after switching to another feed, change nothing.
        for (int i = 0; i < mComments.size(); i++) {
            DynamicCommentBean row = mComments.get(i);
            if (row.getComment_mark() == null || !row.getComment_mark().equals(result.getComment_mark())) {
                continue;
            }
            // State 0 means the send failed: the local row stays, shows its resend icon, and the
            // server's message is toasted. Otherwise the server's bean takes the row's place and
            // the count rises by one.
            if (result.getState() == 0) {
                row.setState(0);
                toast(result.getErrorMsg());
            } else {
                mComments.set(i, result);
                changeCommentCount(1);
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
    }

    private void changeCommentCount(int change) {
        // The count never goes below 0. The host gets -1 as the position because this sheet does
        // not know which row of the host shows the feed.
        mDynamic.setFeed_comment_count(Math.max(0, mDynamic.getFeed_comment_count() + change));
        updateTitle();
        if (mOnCommentCountUpdateListener != null) {
            mOnCommentCountUpdateListener.onCommentCountUpdate(-1, mDynamic.getFeed_comment_count());
        }
    }

    /**
     * A reply to one of the feed's comments is being sent from its reply screen: the feed counts it.
     */
    @Subscriber(tag = CommentPresenter.EVENT_NOTIFY_SEND_COMMENT, mode = ThreadMode.MAIN)
    public void onReplySending(DynamicCommentBean reply) {
        // Replies sent from the reply screen are matched to this feed by feed_mark, and each one
        // adds one to the count.
        if (mDynamic != null && reply.getFeed_mark() != null && reply.getFeed_mark().equals(mDynamic.getFeed_mark())) {
            changeCommentCount(1);
        }
    }

    /**
     * A tap on a comment opens its replies, where the user replies to it.
     */
    @Override
    public void onCommentTextClick(DynamicCommentBean comment, int positionLevelOne, int position) {
        // Pending rows have no id yet, so a tap on them opens nothing.
        if (comment.getComment_id() != null) {
            CommentReplyActivity.Companion.start(requireContext(), comment, mDynamic.getId(), 0);
        }
    }

    /**
     * A long press on one's own comment deletes it.
     */
    @Override
    public void onCommentTextLongClick(DynamicCommentBean comment, int positionLevelOne, int position) {
        // Only confirmed comments whose user id equals the signed-in user's id are deleted.
        if (comment.getComment_id() == null || comment.getUser_id() != AppApplication.getMyUserId()) {
            return;
        }
        // The row is removed and the count lowered right away, without waiting for the server's
        // answer.
        mRepository.deleteCommentV2(mDynamic.getId(), comment.getComment_id());
        mComments.remove(comment);
        mAdapter.notifyDataSetChanged();
        changeCommentCount(-1);
    }

    @Override
    public void onLikeClick(DynamicCommentBean comment, int positionLevelOne, int position) {
        // Pending rows cannot be liked, because the requests need a comment id.
        if (comment.getComment_id() == null) {
            return;
        }
        // The request chosen is the opposite of the current state. The row's state and count
        // change only when the server answers with success.
        boolean like = !comment.isLiked();
        Subscription subscription = (like ? mRepository.likeComment(comment.getComment_id())
                : mRepository.unlikeComment(comment.getComment_id()))
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        comment.setLiked(like);
                        // The like count is kept at 0 or above.
                        comment.setLikes_count(Math.max(0, comment.getLikes_count() + (like ? 1 : -1)));
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        toast(message);
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void toast(String message) {
        // Nothing is shown once the fragment is detached or when the message is empty.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending loads and likes before the fragment is destroyed.
        mSubscriptions.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
