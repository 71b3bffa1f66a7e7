package com.evratix.thinksnsplus.modules.dynamic.comment.reply;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.HashSet;

/**
 * A comment with its replies: the comment in the header, the replies listed below.
 */
public interface CommentReplyContract {

    interface View extends ITSListView<DynamicCommentBean, Presenter> {
        void updateCommentBean(DynamicCommentBean comment);

        void updateCommentCount();

        void updateMaxId(Long maxId);

        DynamicCommentBean getCurrentComment();

        void updateLoadMoreStatus(boolean isEnable);

        /**
         * Later pages no longer start from the reply the screen was opened on.
         */
        void resetStartCommentId();

        long getChildCommentId();

        long getCurrentDynamicId();
    }

    interface Presenter extends ITSListPresenter<DynamicCommentBean>, IBaseTouristPresenter {
        void sendCommentV2(long pid, UserInfoBean replyUser, long replyId, String commentContent, HashSet<UserInfoBean> atusers,
                           boolean isAnonymous);

        void getDynamicCommentById(long feedId, long commentId);

        void handleHeadLikeComment(DynamicCommentBean commentBean);

        void deleteCommentV2(Long commentId, int commentPosition);

        void handleLikeComment(DynamicCommentBean commentBean, int positionLevelOne, int position);

        /**
         * Loads the replies before the first one shown.
         */
        void refreshHeaderComment(long commentId);

        void reSendComment(DynamicCommentBean commentBean, long feedId);
    }
}
