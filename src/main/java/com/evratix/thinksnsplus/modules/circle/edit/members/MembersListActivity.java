package com.evratix.thinksnsplus.modules.circle.edit.members;

import com.evratix.baseproject.base.TSActivity;

/**
 * A circle's members (extra "circle": the CircleListBean). The list injects itself.
 */
public class MembersListActivity extends TSActivity<MembersPresenter, MembersListFragment> {

    @Override
    protected MembersListFragment getFragment() {
        return MembersListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
