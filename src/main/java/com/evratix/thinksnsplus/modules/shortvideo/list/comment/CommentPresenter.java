package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.content.Context;

import org.simple.eventbus.EventBus;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

/**
 * The short-video comment list's presenter; other comment screens tell the open comment lists of a comment they
 * are sending.
 */
public class CommentPresenter {
    /**
     * Posted with a comment being sent (state 1); its feed_mark names the feed.
     */
    public static final String EVENT_NOTIFY_SEND_COMMENT = "event_notify_send_comment";

    public static void notifySendComment(Context context, DynamicCommentBean comment, boolean isAnonymous) {
        comment.setAnnoymouse(isAnonymous);
        EventBus.getDefault().post(comment, EVENT_NOTIFY_SEND_COMMENT);
    }
}
