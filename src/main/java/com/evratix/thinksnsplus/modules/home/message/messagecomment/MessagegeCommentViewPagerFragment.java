/*
 * Shows a single page of received answers. Its tab title is built from the answer_qa string plus
 * the unread count that TSEMHyphenate reports. refreshUnreadCount builds the titles again and
 * hands them to the toolbar, leaving the fragments as they are.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages about the user's questions: the answers received, the tab title carrying the unread count.
 */
public class MessagegeCommentViewPagerFragment extends TSViewPagerFragment<IBasePresenter> {

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QARecieveAnswerListFragment.Companion.newInstance());
        return fragments;
    }

    @Override
    protected List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        // The count is read at each call, so every title rebuild shows the current value.
        int unread = TSEMHyphenate.getInstance().getQAAnswerUnreadCount();
        // For example, an unread count of 3 gives the answer_qa text followed by "(3)", while 0 or
        // less gives the plain text.
        titles.add(getString(R.string.answer_qa) + (unread > 0 ? "(" + unread + ")" : ""));
        return titles;
    }

    public void refreshUnreadCount() {
        // Only the titles are rebuilt, and the page itself is not reloaded.
        mTsvToolbar.notifyDataSetChanged(initTitles());
    }
}
