package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import androidx.fragment.app.Fragment;

/**
 * The short-video comment sheet. The comment sheets of the other screens report through its listeners.
 */
public class CommentFragment extends Fragment {

    public interface OnCommentHideListener {
        void onCommentHide();
    }

    public interface OnCommentCountUpdateListener {
        /**
         * @param position     the row of the commented item in the list that opened the sheet
         * @param commentCount the item's comment count now
         */
        void onCommentCountUpdate(int position, int commentCount);
    }
}
