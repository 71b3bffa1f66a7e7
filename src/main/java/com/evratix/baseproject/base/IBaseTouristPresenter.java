package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A presenter whose screen has actions a tourist (a user not signed in) may not take.
 */
public interface IBaseTouristPresenter extends IBasePresenter {
    /**
     * @return true when the user is a tourist: the action is refused and the user is told to sign in
     */
    boolean handleTouristControl();
}
