/*
 * Shows one video feed's comments and lets the user post to it, keeping comments that are still
 * being sent visible while the presenter loads or sends. initView builds the list over mComments
 * and wires the send, resend and close actions. initData shows the stored count and asks the
 * presenter for comments, which come back in onCommentsLoaded. A comment typed here goes to the
 * top of the list with a fresh comment_mark, and onCommentSent later finds it by that mark to mark
 * it refused or to swap in the server's copy. Comments sent from other screens join through
 * onCommentSending when their feed_mark matches this feed.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video comment sheet: the video feed's comments and a box to comment. The host learns the new count of
 * the feed's row through OnCommentCountUpdateListener, and that the sheet was closed through OnCommentHideListener.
 * The comment sheets of the other screens report through the same listeners.
 */
public class CommentFragment extends TSFragment<CommentContract.Presenter> implements CommentContract.View {
    /**
     * Both keys are read back in onCreate.
     */
    public static final String BUNDLE_DYNAMIC = "dynamic";
    public static final String BUNDLE_POSITION = "position";

    /**
     * The feed being shown; its feed_comment_count is raised here each time the server accepts a
     * comment, and updateCount displays it.
     */
    private DynamicDetailBean mDynamic;
    /**
     * Reads as -1 when the argument is missing, and is passed back unchanged to the count
     * listener.
     */
    private int mPosition;
    /**
     * Backs the adapter directly, so every change to this list must be followed by
     * notifyDataSetChanged; rows with a null comment_id are kept across reloads.
     */
    private final List<DynamicCommentBean> mComments = new ArrayList<>();
    private MultiItemTypeAdapter<DynamicCommentBean> mAdapter;
    private TextView mTvCommentCount;
    private EditText mEtComment;
    private OnCommentHideListener mOnCommentHideListener;
    private OnCommentCountUpdateListener mOnCommentCountUpdateListener;

    public interface OnCommentHideListener {
        void onCommentHide();
    }

    public interface OnCommentCountUpdateListener {
        /**
         * @param position     the row of the commented item in the list that opened the sheet
         * @param commentCount the item's comment count now
         */
        void onCommentCountUpdate(int position, int commentCount);
    }

    /**
     * @param position the feed's row in the host's list
     */
    public static CommentFragment newInstance(DynamicDetailBean dynamic, int position) {
        // A position that is never put here reads as -1 in onCreate.
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_DYNAMIC, dynamic);
        args.putInt(BUNDLE_POSITION, position);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnCommentHideListener(OnCommentHideListener listener) {
        mOnCommentHideListener = listener;
    }

    public void setOnCommentCountUpdateListener(OnCommentCountUpdateListener listener) {
        mOnCommentCountUpdateListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance's bundle.
        mDynamic = requireArguments().getParcelable(BUNDLE_DYNAMIC);
        mPosition = requireArguments().getInt(BUNDLE_POSITION, -1);
        // mPresenter is used by initView's resend listener and by initData, so injection has to
        // happen before either runs.
        DaggerCommentComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setCommentPresenterModule(new CommentPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_short_video_comment;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvCommentCount = rootView.findViewById(R.id.tv_comment_count);
        mEtComment = rootView.findViewById(R.id.et_comment);
        RecyclerView list = rootView.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds mComments itself rather than a copy, which is why the send and answer
        // handlers edit the list in place.
        mAdapter = new MultiItemTypeAdapter<>(mActivity, mComments);
        DynamicDetailCommentItem item = new DynamicDetailCommentItem(mDynamic.getId());
        // A resent row goes back through sendComment with its own comment_mark, so onCommentSent
        // can match the new answer to the same row.
        item.setOnCommentResendListener(comment -> mPresenter.sendComment(mDynamic.getId(), comment));
        mAdapter.addItemViewDelegate(item);
        list.setAdapter(mAdapter);
        rootView.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick());
        // Closing only tells the host; this fragment does not hide itself.
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (mOnCommentHideListener != null) {
                mOnCommentHideListener.onCommentHide();
            }
        });
    }

    @Override
    protected void initData() {
        // The stored count is shown right away, before the list arrives.
        updateCount();
        mPresenter.requestComments(mDynamic.getId());
    }

    /**
     * A count of 0 or less shows the no-comment text; a count of 3 fills the count string with 3.
     */
    private void updateCount() {
        int count = mDynamic.getFeed_comment_count();
        mTvCommentCount.setText(count > 0 ? getString(R.string.dynamic_comment_count, count) : getString(R.string.dynamic_no_comment));
    }

    /**
     * Replaces the list with the loaded page but keeps rows whose comment_id is null at the top in
     * their order, so a reload does not drop comments still sending or refused. With one such row
     * and 20 loaded comments, the list ends with 21 rows, the pending one first.
     */
    @Override
    public void onCommentsLoaded(List<DynamicCommentBean> comments) {
        List<DynamicCommentBean> sending = new ArrayList<>();
        for (DynamicCommentBean comment : mComments) {
            if (comment.getComment_id() == null) {
                sending.add(comment);
            }
        }
        mComments.clear();
        mComments.addAll(sending);
        mComments.addAll(comments);
        mAdapter.notifyDataSetChanged();
    }

    private void onSendClick() {
        String text = mEtComment.getText().toString().trim();
        // Text that is empty after trimming sends nothing and leaves the box as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setComment_content(text);
        // The mark is the prefix followed by the current millis. If this is longer than 18
        // characters, only the last 18 are kept, so the number always fits in a long. For example,
        // a 7-character prefix plus 13 digits of millis makes 20 characters, and the final 18 are
        // parsed.
        String mark = AppApplication.getFeedMarkPrefix() + System.currentTimeMillis();
        comment.setComment_mark(Long.parseLong(mark.length() > 18 ? mark.substring(mark.length() - 18) : mark));
        // The author is null when no one is signed in.
        comment.setCommentUser(AppApplication.getAuthBean() == null ? null : AppApplication.getAuthBean().getUser());
        // The row appears before the server answers; onCommentSent finds it again by its mark.
        mComments.add(0, comment);
        mEtComment.setText("");
        // The presenter sets the row's state to 1 on this same object before sending it.
        mPresenter.sendComment(mDynamic.getId(), comment);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A comment on this feed sent from another screen shows at the top until the server answers it.
     */
    @Override
    public void onCommentSending(DynamicCommentBean comment) {
        // Only comments whose feed_mark equals this feed's feed_mark are added; a null feed_mark
        // is ignored.
        if (comment.getFeed_mark() != null && comment.getFeed_mark().equals(mDynamic.getFeed_mark())) {
            mComments.add(0, comment);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the first row whose comment_mark equals the result's is changed; rows without a mark
     * are skipped, and an answer that matches no row changes nothing.
     */
    @Override
    public void onCommentSent(DynamicCommentBean result) {
        for (int i = 0; i < mComments.size(); i++) {
            DynamicCommentBean row = mComments.get(i);
            if (row.getComment_mark() == null || !row.getComment_mark().equals(result.getComment_mark())) {
                continue;
            }
            // On a refusal the row stays in the list with state 0 and the count is unchanged.
            if (result.getState() == 0) {
                row.setState(0);
                showSnackErrorMessage(result.getErrorMsg());
            } else {
                // On acceptance the server's bean replaces the row and the count goes up by one,
                // for example from 4 to 5; the host gets the new count for mPosition.
                mComments.set(i, result);
                mDynamic.setFeed_comment_count(mDynamic.getFeed_comment_count() + 1);
                updateCount();
                if (mOnCommentCountUpdateListener != null) {
                    mOnCommentCountUpdateListener.onCommentCountUpdate(mPosition, mDynamic.getFeed_comment_count());
                }
            }
            mAdapter.notifyDataSetChanged();
            // Stops at the first match, so a mark held by two rows updates only the upper one.
            return;
        }
    }
}
