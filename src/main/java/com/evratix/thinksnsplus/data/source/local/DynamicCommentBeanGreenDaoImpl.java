package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import javax.inject.Inject;

/**
 * Comments kept on the device, keyed by their local comment_mark, or by comment_id when they came
 * from the server without one.
 */
public class DynamicCommentBeanGreenDaoImpl extends JsonCacheGreenDaoImpl<DynamicCommentBean> {

    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application context) {
        super(context);
    }

    private static Long keyOf(DynamicCommentBean comment) {
        return comment.getComment_mark() != null ? comment.getComment_mark() : comment.getComment_id();
    }

    public void insertOrReplace(DynamicCommentBean comment) {
        put(keyOf(comment), comment);
    }

    public void deleteSingleCache(DynamicCommentBean comment) {
        remove(keyOf(comment));
    }
}
