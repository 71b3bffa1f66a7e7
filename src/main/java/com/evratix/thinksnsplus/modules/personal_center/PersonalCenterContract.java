package com.evratix.thinksnsplus.modules.personal_center;

import android.graphics.Bitmap;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;

import java.util.List;

/**
 * The personal center: a user's header (tags, circles, study, honors), following the user, joining their circles and
 * sharing them.
 */
public interface PersonalCenterContract {
    interface View extends IBaseView<Presenter> {
        void onUserFollowClick(android.view.View view, UserInfoBean userInfoBean);

        void showTopBarMorePopWindow();

        void onFollowClick(android.view.View view, CircleListBean circleListBean);

        /**
         * The user could not be loaded.
         */
        void loadAllError();

        /**
         * The user with their tags is loaded.
         */
        void setHeaderInfo(UserInfoBean userInfoBean);

        void updateCircles(List<CircleListBean> circles);

        void updateFollowState(UserInfoBean userInfoBean);

        void updateStudyStatus(List<StudyMapBean> data);

        void updateUserHonor(List<HonorBean> honors, Long userId);
    }

    interface Presenter extends IBaseTouristPresenter {
        void requestUserInfo(Long userId);

        void handleUserFollow(UserInfoBean userInfoBean);

        /**
         * Joins the circle, or quits it when joined.
         */
        void handleCircleFollow(CircleListBean circleListBean);

        void shareUser(UserInfoBean userInfoBean, Bitmap headPic);
    }
}
