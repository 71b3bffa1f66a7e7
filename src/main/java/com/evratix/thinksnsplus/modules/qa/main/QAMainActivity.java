package com.evratix.thinksnsplus.modules.qa.main;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.qa.list.QAListContract;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;

/**
 * The Q&A home, opened from the home feed's "more questions": the latest questions.
 */
public class QAMainActivity extends TSActivity<QAListContract.Presenter, QAListFragment> {

    @Override
    protected QAListFragment getFragment() {
        return QAListFragment.Companion.newInstance(QAListFragment.TYPE_LATEST, 0);
    }

    @Override
    protected void componentInject() {
    }
}
