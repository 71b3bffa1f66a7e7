package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;

import java.util.List;

/**
 * The personal center's container: its first page tells it what it has loaded about the user.
 */
public interface OnUserInfoChangeLisener {
    /**
     * The user is loaded: the header shows them and the user's tabs are added.
     */
    void onUserInfoUpdate(UserInfoBean userInfoBean, boolean initCircle, boolean needCache);

    void onLoadError();

    void upDateUserFollowState(UserInfoBean userInfoBean);

    void showLeftTopLoading();

    void hideLeftTopLoading();

    void updateCircles(List<CircleListBean> circleListBeans, boolean canSeeAllCircel, UserInfoBean userInfoBean, boolean needBtAddMine);

    void updatecircleNums(int circleCnts);

    void updateStudyStatus(List<StudyMapBean> data);

    void updateUserHonor(List<HonorBean> honorList, Long userId);

    Bitmap getUserHeadPic();

    void upDateUserCover(UserInfoBean userInfoBean);
}
