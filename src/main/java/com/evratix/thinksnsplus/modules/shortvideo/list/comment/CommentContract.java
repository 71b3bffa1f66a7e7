package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.List;

public interface CommentContract {
    interface View extends IBaseView<Presenter> {
        void onCommentsLoaded(List<DynamicCommentBean> comments);

        /**
         * The server's answer to a comment sent from the app (state 0: refused, with its errorMsg), matched by
         * comment_mark.
         */
        void onCommentSent(DynamicCommentBean result);

        /**
         * A comment that another screen is sending (see {@link CommentPresenter#notifySendComment}).
         */
        void onCommentSending(DynamicCommentBean comment);
    }

    interface Presenter extends IBasePresenter {
        void requestComments(Long feedId);

        void sendComment(Long feedId, DynamicCommentBean comment);
    }
}
