package com.evratix.thinksnsplus.modules.circle.edit.members;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleMemberNumsBean;

import java.util.List;

/**
 * A circle's members: the list of ordinary members, its managers, the waiting applications and the counts.
 */
public interface MembersContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        boolean isCircleOwner();

        Long getCIrcleId();

        /**
         * @return the name the members are filtered by, or null
         */
        String getSearchContent();

        void updateReviewMembers(List<CircleApplyLogBean> data);

        void updateManageUsers(List<UserInfoBean> data);

        void updateMemberCount(CircleMemberNumsBean data);

        void moveUserSuccess(UserInfoBean userInfoBean);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /**
         * Takes the member out of the circle.
         */
        void dealCircleMember(UserInfoBean userInfoBean);

        void setCircleManager(UserInfoBean userInfoBean);

        void removeCircleManager(UserInfoBean userInfoBean);

        void attornCircle(UserInfoBean userInfoBean);
    }
}
