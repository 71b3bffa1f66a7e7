/*
 * Binds one comment row and forwards taps to listeners set by the host: the avatar goes to the
 * user-info listener, the like area, the text and a long press go to the comment listener, and the
 * failure icon goes to the resend listener. Each listener is optional, and a tap with no listener
 * set does nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.i.OnCommentTextClickListener;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A comment row: author, text, time, likes; a failed send (state 0) offers a resend.
 */
public class DynamicDetailCommentItem implements ItemViewDelegate<DynamicCommentBean> {
    private OnUserInfoClickListener mOnUserInfoClickListener;
    private OnCommentTextClickListener mOnCommentTextClickListener;
    private OnCommentResendListener mOnCommentResendListener;

    public DynamicDetailCommentItem(Long dynamicId) {
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    public void setOnCommentTextClickListener(OnCommentTextClickListener listener) {
        mOnCommentTextClickListener = listener;
    }

    public void setOnCommentResendListener(OnCommentResendListener listener) {
        mOnCommentResendListener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_detail_comment;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // The -1 marker is left to the refresh row. Pending comments with a null id still match
        // here, so they show as normal rows.
        return !TextUtils.isEmpty(item.getComment_content()) && (item.getComment_id() == null || item.getComment_id() != -1L);
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean comment, DynamicCommentBean lastT, int position, int itemCounts) {
        UserAvatarView avatar = holder.getView(R.id.iv_headpic);
        // Avatar and name are bound only when the author is known.
        if (comment.getCommentUser() != null) {
            ImageUtils.loadCircleUserHeadPic(comment.getCommentUser(), avatar);
            holder.setText(R.id.tv_name, comment.getCommentUser().getName());
        }
        holder.setText(R.id.tv_content, comment.getComment_content());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(comment.getCreated_at()));
        // The like count is turned into short display text by numberConvert.
        holder.setText(R.id.tv_like_count, ConvertUtils.numberConvert(comment.getLikes_count()));
        holder.setImageResource(R.id.iv_like, comment.isLiked() ? R.mipmap.ico_momentslist_zan_on : R.mipmap.ico_momentslist_zan);
        // State 0 is a failed send. The icon shows only then, and tapping it goes to the resend
        // listener.
        holder.setVisible(R.id.iv_state, comment.getState() == 0 ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.iv_headpic, v -> {
            if (mOnUserInfoClickListener != null) {
                mOnUserInfoClickListener.onUserInfoClick(comment.getCommentUser());
            }
        });
        holder.setOnClickListener(R.id.ll_like, v -> {
            if (mOnCommentTextClickListener != null) {
                // The adapter position is passed as positionLevelOne and the bind-time position as
                // position.
                mOnCommentTextClickListener.onLikeClick(comment, holder.getAdapterPosition(), position);
            }
        });
        holder.setOnClickListener(R.id.iv_state, v -> {
            if (mOnCommentResendListener != null) {
                mOnCommentResendListener.reSendComment(comment);
            }
        });
        holder.setOnClickListener(R.id.tv_content, v -> {
            if (mOnCommentTextClickListener != null) {
                mOnCommentTextClickListener.onCommentTextClick(comment, holder.getAdapterPosition(), position);
            }
        });
        holder.getView(R.id.tv_content).setOnLongClickListener(v -> {
            if (mOnCommentTextClickListener != null) {
                mOnCommentTextClickListener.onCommentTextLongClick(comment, holder.getAdapterPosition(), position);
            }
            // Returning true consumes the long press, so the text's click listener does not also
            // fire.
            return true;
        });
    }

    /**
     * Implemented by the host to send a failed comment again.
     */
    public interface OnCommentResendListener {
        void reSendComment(DynamicCommentBean dynamicCommentBean);
    }
}
