/*
 * Ties the user rank list fragment to its presenter. The view additionally supplies the parent's
 * load listener and the page type that the presenter turns into request parameters.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

public interface UserRankListContract {

    interface View extends ITSListView<UserRankBean, Presenter> {

        CircleRankListFragment.onDataLoadedListener getOnloadListener();

        String getPageType();
    }

    interface Presenter extends ITSListPresenter<UserRankBean> {

    }
}
