/*
 * An adapter delegate for comment rows that have no text; it binds nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.adapter;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The blank row a comment list keeps when it has no comments.
 */
public class DynamicCommentEmptyItem implements ItemViewDelegate<DynamicCommentBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_empty;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // This delegate takes rows with empty content that are not the -1 marker. Together with
        // DynamicDetailCommentItem and DynamicCommenRefreshItem, this gives each row exactly one
        // delegate.
        return TextUtils.isEmpty(item.getComment_content()) && (item.getComment_id() == null || item.getComment_id() != -1L);
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean comment, DynamicCommentBean lastT, int position, int itemCounts) {
    }
}
