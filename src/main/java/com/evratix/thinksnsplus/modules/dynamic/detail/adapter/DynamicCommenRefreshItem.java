/*
 * An adapter delegate for the marker row whose comment_id is -1. The subclass supplies
 * onRefreshClick, which is called when the row's refresh text is tapped.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.adapter;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The placeholder row (comment_id -1) above a list opened on a later reply: a tap loads the earlier ones.
 */
public abstract class DynamicCommenRefreshItem implements ItemViewDelegate<DynamicCommentBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_refresh;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // The null check comes first because comparing the Long with -1L unboxes it.
        return item.getComment_id() != null && item.getComment_id() == -1L;
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean comment, DynamicCommentBean lastT, int position, int itemCounts) {
        holder.setOnClickListener(R.id.tv_refresh, v -> onRefreshClick());
    }

    public abstract void onRefreshClick();
}
