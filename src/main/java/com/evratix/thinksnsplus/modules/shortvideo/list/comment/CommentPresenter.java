/*
 * Loads a feed's comments and sends new ones through baseDynamicRepository, and passes two
 * EventBus events on to the view on the main thread. requestComments gives the loaded list to
 * onCommentsLoaded, or shows the failure message. sendComment does not wait for the answer; the
 * answer comes back later as BaseDynamicRepository.EVENT_SEND_COMMENT_TO_LIST, and onCommentSent
 * passes it on. useEventBus opts this presenter into the bus, which both @Subscriber methods rely
 * on.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.content.Context;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The short-video comment list's presenter; other comment screens tell the open comment lists of a comment they
 * are sending.
 */
public class CommentPresenter extends AppBasePresenter<CommentContract.View> implements CommentContract.Presenter {
    /**
     * Posted with a comment being sent (state 1); its feed_mark names the feed.
     */
    public static final String EVENT_NOTIFY_SEND_COMMENT = "event_notify_send_comment";
    /**
     * Only one page of at most this many comments is requested; nothing asks for more.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    public CommentPresenter(CommentContract.View rootView) {
        super(rootView);
    }

    /**
     * Marks the comment as anonymous or not, then posts it to every subscriber of the tag; each
     * open comment sheet keeps it only if its feed_mark matches.
     */
    public static void notifySendComment(Context context, DynamicCommentBean comment, boolean isAnonymous) {
        comment.setAnnoymouse(isAnonymous);
        EventBus.getDefault().post(comment, EVENT_NOTIFY_SEND_COMMENT);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void requestComments(Long feedId) {
        // A failure shows the server's message; an exception goes to the base presenter's
        // handling.
        addSubscrebe(baseDynamicRepository.getDynamicComments(feedId, null, PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentBean> data) {
                        mRootView.onCommentsLoaded(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void sendComment(Long feedId, DynamicCommentBean comment) {
        // The state is set on the caller's own bean, which is the list row itself, so a refused
        // row that is resent no longer has state 0.
        comment.setState(1);
        // The send's result is not returned here; it arrives as the EVENT_SEND_COMMENT_TO_LIST
        // event handled below.
        baseDynamicRepository.sendCommentV2(comment.getComment_content(), feedId, comment.getPid(), comment.getComment_mark(),
                comment.getReply_id(), comment.getReply_to_user_id(), 0, new ArrayList<>());
    }

    /**
     * Receives comments posted by notifySendComment.
     */
    @Subscriber(tag = EVENT_NOTIFY_SEND_COMMENT, mode = ThreadMode.MAIN)
    public void onCommentSending(DynamicCommentBean comment) {
        mRootView.onCommentSending(comment);
    }

    /**
     * Receives the server's answer for each sent comment, whichever screen sent it; the fragment
     * matches it to a row by comment_mark.
     */
    @Subscriber(tag = BaseDynamicRepository.EVENT_SEND_COMMENT_TO_LIST, mode = ThreadMode.MAIN)
    public void onCommentSent(DynamicCommentBean result) {
        mRootView.onCommentSent(result);
    }
}
