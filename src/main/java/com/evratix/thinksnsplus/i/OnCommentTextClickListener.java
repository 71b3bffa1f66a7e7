/*
 * Callbacks for a tap, long press or like on a comment. Each passes the comment along with two
 * indices, positionLevelOne and position, to locate it.
 */
package com.evratix.thinksnsplus.i;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

/**
 * A tap or long press on a comment's text.
 */
public interface OnCommentTextClickListener {
    void onCommentTextClick(DynamicCommentBean dynamicCommentBean, int positionLevelOne, int position);

    void onCommentTextLongClick(DynamicCommentBean dynamicCommentBean, int positionLevelOne, int position);

    void onLikeClick(DynamicCommentBean dynamicCommentBean, int positionLevelOne, int position);
}
