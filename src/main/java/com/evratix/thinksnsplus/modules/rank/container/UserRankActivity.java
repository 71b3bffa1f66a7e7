/*
 * Hosts the user rank screen by returning a new UserRankContainerFragment; componentInject does
 * nothing here.
 */
package com.evratix.thinksnsplus.modules.rank.container;

import com.evratix.baseproject.base.TSActivity;

public class UserRankActivity extends TSActivity {

    @Override
    public UserRankContainerFragment getFragment() {
        return UserRankContainerFragment.Companion.newInstance();
    }

    @Override
    public void componentInject() {

    }
}
