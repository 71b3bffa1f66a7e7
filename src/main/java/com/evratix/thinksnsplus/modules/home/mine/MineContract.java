/*
 * Declares the calls between the mine screen's view and its presenter. Apart from isTourist and
 * getSystemConfigBean, each presenter method returns nothing, so its results reach the screen only
 * through the View setters. shareCircle is the only presenter method that takes arguments.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.graphics.Bitmap;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public interface MineContract {

    interface View extends IBaseView<Presenter> {
        void setUserInfo(UserInfoBean user);

        void setNewFollowTip(int followCount);

        void setNewFriendsTip(int friendsCount);

        /**
         * The total is a boxed Integer, so callers may pass null here and in updateQAAdoptedState,
         * unlike the int counts.
         */
        void updateCircleNotificaitonState(Integer total);

        void setNewSystemInfo(boolean state);

        void updateQAAdoptedState(Integer total);

        /**
         * Created circles come with a new-joiner tip bean, while joined circles in
         * updateUserJoinedCircles come as a list alone.
         */
        void updateUserCircles(List<CircleListBean> data, CircleNewJoinerTipBean circleNewJoinerTip);

        void updateUserJoinedCircles(List<CircleListBean> data);
    }

    interface Presenter extends IBaseTouristPresenter {
        boolean isTourist();

        SystemConfigBean getSystemConfigBean();

        void getUserInfoFromDB();

        void updateUserInfo();

        void updateUserCircles();

        void updateUserJoinedCircles();

        void updateUserNewMessage();

        void getCircleNotification();

        void shareCircle(CircleListBean circle, Bitmap bitmap, int platform);
    }
}
