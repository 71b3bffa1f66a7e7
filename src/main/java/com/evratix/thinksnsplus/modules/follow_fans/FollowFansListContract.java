package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A user's fans or followings.
 */
public interface FollowFansListContract {

    interface Presenter extends IBasePresenter {
    }
}
