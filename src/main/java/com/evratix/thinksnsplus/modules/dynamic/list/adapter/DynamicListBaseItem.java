/*
 * Binds one feed entry into a recycler row. convert fills in the author, the friendly time, the
 * text, the vote title, the first picture, the video player and the like and comment counts from a
 * DynamicDetailBean. It hides each part the entry lacks, and sends taps on the avatar, picture and
 * buttons to three optional listeners. The listeners are plain fields set by the setters and read
 * only when a tap happens, so they can be set or swapped after rows are bound. isForViewType
 * accepts every item and position.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.klinker.android.link_builder.Link;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed row: author, time, text, its vote's title, its first picture, its video, and the like, comment and more buttons.
 * Subclasses add their own parts to the same ids.
 */
public class DynamicListBaseItem implements ItemViewDelegate<DynamicDetailBean> {
    /**
     * Needed to create the ImageView that serves as the video's cover thumbnail in convert.
     */
    protected Context context;
    /**
     * Any of these listeners may stay null; each click handler checks for null first and then does
     * nothing.
     */
    protected OnUserInfoClickListener userInfoClickListener;
    protected OnImageClickListener imageClickListener;
    protected OnDynamicActionListener actionListener;

    public DynamicListBaseItem(Context context) {
        this.context = context;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        userInfoClickListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnDynamicActionListener(OnDynamicActionListener listener) {
        actionListener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        // The layout must hold every id convert touches, and R.id.videoplayer must be a
        // StandardGSYVideoPlayer for the typed getView cast.
        return R.layout.item_dynamic_list;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        // Returns true for any item and position, so every entry can be drawn with this row.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT, int position, int itemCounts) {
        if (dynamicBean.getUserInfoBean() != null) {
            ImageUtils.loadCircleUserHeadPic(dynamicBean.getUserInfoBean(), holder.getView(R.id.iv_headpic));
            holder.setText(R.id.tv_name, dynamicBean.getUserInfoBean().getName());
        }
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(dynamicBean.getCreated_at()));
        holder.setText(R.id.tv_content, dynamicBean.getFeed_content());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the text view.
        holder.setVisible(R.id.tv_content, TextUtils.isEmpty(dynamicBean.getFeed_content()) ? View.GONE : View.VISIBLE);
        // Visibility is set on both branches because rows are reused: a row that showed a vote
        // must hide the title for an entry without one.
        holder.setVisible(R.id.tv_vote_title, dynamicBean.getVote() == null ? View.GONE : View.VISIBLE);
        if (dynamicBean.getVote() != null) {
            holder.setText(R.id.tv_vote_title, dynamicBean.getVote().getTitle());
        }
        // Only the first picture is shown. A null or empty list hides the picture view, and the
        // tap handler below always reports index 0.
        boolean hasImage = dynamicBean.getImages() != null && !dynamicBean.getImages().isEmpty();
        holder.setVisible(R.id.siv_0, hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            ImageUtils.loadImageDefault(holder.getView(R.id.siv_0), dynamicBean.getImages().get(0).getUrl());
        }
        // A video needs both the video object and its resource. The cover is optional, and without
        // it a null thumb view goes to the builder.
        boolean hasVideo = dynamicBean.getVideo() != null && dynamicBean.getVideo().getResource() != null;
        holder.setVisible(R.id.videoplayer, hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            ImageView cover = null;
            if (dynamicBean.getVideo().getCover() != null) {
                cover = new ImageView(context);
                ImageUtils.loadImageDefault(cover, dynamicBean.getVideo().getCover().getUrl());
            }
            // The options are applied to the row's player on every bind, so a reused player gets
            // this entry's URL and cover.
            new GSYVideoOptionBuilder().setThumbImageView(cover).setUrl(dynamicBean.getVideo().getResource().getUrl())
                    .build(holder.<StandardGSYVideoPlayer>getView(R.id.videoplayer));
        }
        holder.setImageResource(R.id.iv_like, dynamicBean.getHas_digg() ? R.mipmap.ico_momentslist_zan_on : R.mipmap.ico_momentslist_zan);
        holder.setText(R.id.tv_like_count, ConvertUtils.numberConvert(dynamicBean.getFeed_digg_count()));
        holder.setText(R.id.tv_comment_count, ConvertUtils.numberConvert(dynamicBean.getFeed_comment_count()));
        // Each lambda captures this bind's bean and position. Rebinding the row replaces the
        // listeners, so a tap reports the entry shown at that time.
        holder.setOnClickListener(R.id.iv_headpic, v -> {
            if (userInfoClickListener != null) {
                userInfoClickListener.onUserInfoClick(dynamicBean.getUserInfoBean());
            }
        });
        holder.setOnClickListener(R.id.siv_0, v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(holder, dynamicBean, 0);
            }
        });
        // position is the value convert received, which the interface describes as the row's index
        // in the list's data.
        holder.setOnClickListener(R.id.ll_like, v -> {
            if (actionListener != null) {
                actionListener.onLikeClick(dynamicBean, position);
            }
        });
        holder.setOnClickListener(R.id.ll_comment, v -> {
            if (actionListener != null) {
                actionListener.onCommentClick(dynamicBean, position);
            }
        });
        holder.setOnClickListener(R.id.iv_more, v -> {
            if (actionListener != null) {
                actionListener.onMoreClick(dynamicBean, position);
            }
        });
    }

    /**
     * The links highlighted in a row's text; the base row highlights none.
     */
    protected List<Link> buildLinks(DynamicDetailBean dynamicBean, String content) {
        // Returns a new empty list on each call, so a caller may add to it without affecting other
        // rows.
        return new ArrayList<>();
    }

    /**
     * position is the index of the picture tapped in the row's pictures.
     */
    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBean data, int position);
    }

    /**
     * Taps on a row's buttons; position is the row's index in the list's data.
     */
    public interface OnDynamicActionListener {
        void onLikeClick(DynamicDetailBean dynamicBean, int position);

        void onCommentClick(DynamicDetailBean dynamicBean, int position);

        void onMoreClick(DynamicDetailBean dynamicBean, int position);
    }
}
